/*
 * Builds the coordinate line for HUD position 3, following the same scheme as
 * Coordinates2ProcProcedure but gated on hud_position 3 instead of 2. The PLAYER_VARIABLES
 * capability is read anew in every comparison, falling back to a new PlayerVariables when absent,
 * and hud_color 0 to 6 selects the formatting codes. Any other combination returns the empty
 * string.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

/**
 * Stateless holder for the static execute method.
 */
public class Coordinates3ProcProcedure {
	/**
	 * Result is never null; either a formatted line or "".
	 */
	public static String execute(Entity entity) {
		// A null entity short-circuits to "" with no capability lookup.
		if (entity == null)
			return "";
		// The hud_position == 3 test is repeated in each branch, so a player whose setting is 2
		// gets "" here and their text from the position-2 procedure instead.
		if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 3 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 0) {
			// Colour 0 gives each axis its own code, c for X, a for Y and b for Z, with §r
			// resetting after each letter before the colon. Each coordinate is rounded by
			// Math.round to a long, so 63.4 shows as 63 and -0.5 as 0.
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §cX§r:§c " + Math.round(entity.m_20185_()) + " §aY§r:§a "
					+ Math.round(entity.m_20186_()) + " §bZ§r:§b " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 3 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 1) {
			// Colours 1 to 6 emit one uniform code for all three axes, differing only in the
			// character after §.
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §fX§r:§f " + Math.round(entity.m_20185_()) + " §fY§r:§f "
					+ Math.round(entity.m_20186_()) + " §fZ§r:§f " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 3 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 2) {
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §aX§r:§a " + Math.round(entity.m_20185_()) + " §aY§r:§a "
					+ Math.round(entity.m_20186_()) + " §aZ§r:§a " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 3 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 3) {
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §eX§r:§e " + Math.round(entity.m_20185_()) + " §eY§r:§e "
					+ Math.round(entity.m_20186_()) + " §eZ§r:§e " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 3 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 4) {
			// Example: hud_position 3 with hud_color 4 matches here and puts §b before every
			// letter and number.
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §bX§r:§b " + Math.round(entity.m_20185_()) + " §bY§r:§b "
					+ Math.round(entity.m_20186_()) + " §bZ§r:§b " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 3 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 5) {
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §6X§r:§6 " + Math.round(entity.m_20185_()) + " §6Y§r:§6 "
					+ Math.round(entity.m_20186_()) + " §6Z§r:§6 " + Math.round(entity.m_20189_()));
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)
				.hud_position == 3 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 6) {
			return (Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString() + " §5X§r:§5 " + Math.round(entity.m_20185_()) + " §5Y§r:§5 "
					+ Math.round(entity.m_20186_()) + " §5Z§r:§5 " + Math.round(entity.m_20189_()));
		}
		// Any hud_position other than 3, or a hud_color outside 0 to 6, ends here with "".
		return "";
	}
}
