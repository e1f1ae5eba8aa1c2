/*
 * Builds the direction line for the second HUD slot, following the same pattern as the first-slot
 * procedure but matching hud_position_direction 2. Because one stored value cannot equal both 1
 * and 2, at most one of the two procedures returns text for the same settings. The other returns
 * "", which keeps the direction from appearing twice. Within a matching position,
 * hud_color_direction from 0 to 5 chooses a section-sign prefix, and the entity's facing chooses
 * which direction text key is resolved through Component.m_237115_ and getString(). Settings or
 * facings that match no branch end at the shared empty-string return.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

/**
 * Stateless holder for one static method; it shares no fields with the first-slot procedure, and
 * the two are linked only through the capability values they both read.
 */
public class DirectionHud2ProcProcedure {
	/**
	 * Reads both the entity's capability settings and its facing on every call, so the text
	 * follows the latest values without any caching here.
	 */
	public static String execute(Entity entity) {
		// A null entity short-circuits to "" before PLAYER_VARIABLES is queried.
		if (entity == null)
			return "";
		// When the capability is absent, orElseGet supplies a new PlayerVariables, and its
		// defaults decide whether this slot shows anything. Colour 0 adds no prefix, so position 2
		// and colour 0 while facing north give the hud.direction text followed directly by the
		// direction_north text.
		if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 0) {
			// Only the four horizontal Direction constants have branches; any other value returned
			// by m_6350_() matches none, and the method ends at the final "".
			if (entity.m_6350_() == Direction.SOUTH) {
				// The two texts are concatenated as they are, with no separator added between
				// them.
				return Component.m_237115_("text.player.hud.direction").getString() + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 1) {
			// Colour 1 places "§a" after the label, so the label text comes before the code in the
			// string.
			if (entity.m_6350_() == Direction.SOUTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§a" + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§a" + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§a" + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§a" + Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 2) {
			// Colour 2 uses "§b". The branch is identical to colour 1 apart from that prefix, so a
			// new facing case must be added to each of the six blocks.
			if (entity.m_6350_() == Direction.SOUTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§b" + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§b" + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§b" + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§b" + Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 3) {
			// Colour 3 uses "§c". For example, position 2 with colour 3 while facing east yields
			// the label text, then "§c", then the direction_east text.
			if (entity.m_6350_() == Direction.SOUTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§c" + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§c" + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§c" + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§c" + Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 4) {
			// Colour 4 uses "§6"; the prefix is the only difference from the neighbouring colour
			// blocks.
			if (entity.m_6350_() == Direction.SOUTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§6" + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§6" + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§6" + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§6" + Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 2 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 5) {
			// Colour 5 uses "§d" and is the last colour tested. Values above 5 or below 0 leave
			// every outer test false, so the method returns "" even though the position is 2.
			if (entity.m_6350_() == Direction.SOUTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§d" + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§d" + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§d" + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§d" + Component.m_237115_("text.player.direction_east").getString();
			}
		}
		// Reached for any position other than 2, an out-of-range colour, or an unhandled facing.
		return "";
	}
}
