/*
 * Builds the coordinate line for HUD position 2. When the entity's PLAYER_VARIABLES capability has
 * hud_position 2, hud_color from 0 to 6 picks one of seven formatting-code schemes, and every
 * other case yields the empty string. The capability is fetched again for each comparison, up to
 * fourteen times per call, and when it is absent a fresh PlayerVariables supplies the compared
 * values.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

/**
 * Holds only the static execute method and keeps no state between calls.
 */
public class Coordinates2ProcProcedure {
	/**
	 * Always returns a String, never null, so callers need no null check on the result.
	 */
	public static String execute(Entity entity) {
		// A null entity returns "" before any capability is read.
		if (entity == null)
			return "";
		// Every branch also tests hud_position, so any value other than 2 falls through all seven
		// checks to the final return; the branches differ only in the hud_color value they match
		// and the codes they emit.
		if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 0) {
			// Colour 0 is the one mixed scheme: each axis gets its own code (c, a, b) for letter
			// and number, with §r after the letter so the colon keeps the default style. The
			// translated label comes first, then a space. Math.round turns each coordinate into a
			// long, rounding halves upward, so 12.5 shows as 13 and -12.5 as -12.
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §cX§r:§c " + Math.round(entity.m_20185_()) + " §aY§r:§a "
					+ Math.round(entity.m_20186_()) + " §bZ§r:§b " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 1) {
			// From colour 1 onward, a single code is repeated before every letter and number; only
			// the letter after § changes from branch to branch.
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §fX§r:§f " + Math.round(entity.m_20185_()) + " §fY§r:§f "
					+ Math.round(entity.m_20186_()) + " §fZ§r:§f " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 2) {
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §aX§r:§a " + Math.round(entity.m_20185_()) + " §aY§r:§a "
					+ Math.round(entity.m_20186_()) + " §aZ§r:§a " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 3) {
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §eX§r:§e " + Math.round(entity.m_20185_()) + " §eY§r:§e "
					+ Math.round(entity.m_20186_()) + " §eZ§r:§e " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 4) {
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §bX§r:§b " + Math.round(entity.m_20185_()) + " §bY§r:§b "
					+ Math.round(entity.m_20186_()) + " §bZ§r:§b " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 5) {
			// Colour 5 uses code 6 throughout, so the hud_color value and the code character are
			// not the same.
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §6X§r:§6 " + Math.round(entity.m_20185_()) + " §6Y§r:§6 "
					+ Math.round(entity.m_20186_()) + " §6Z§r:§6 " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 6) {
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §5X§r:§5 " + Math.round(entity.m_20185_()) + " §5Y§r:§5 "
					+ Math.round(entity.m_20186_()) + " §5Z§r:§5 " + Math.round(entity.m_20189_()));
		}
		// Reached when hud_position is not 2 or hud_color is outside 0 to 6; for example,
		// hud_position 2 with hud_color 7 gives "".
		return "";
	}
}
