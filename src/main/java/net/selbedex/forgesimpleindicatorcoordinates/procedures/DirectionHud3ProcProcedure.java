/*
 * Builds one line of text from a label component and a direction component, but only when the
 * entity's player variables put this line in position 3. The position and color settings come from
 * the PLAYER_VARIABLES capability. If the entity lacks that capability, a freshly constructed
 * PlayerVariables is read instead. The color value 0 to 5 selects an optional § formatting code,
 * and the Direction returned by m_6350_ selects which direction key is appended. Every other
 * combination yields an empty string, so a caller gets text only when this slot is the chosen one.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class DirectionHud3ProcProcedure {
	public static String execute(Entity entity) {
		// A null entity returns the same empty string as the "nothing to show" case, so callers
		// need no null check of their own.
		if (entity == null)
			return "";
		// Each branch fetches the capability again and requires hud_position_direction == 3. With
		// any other position, all six branches fail and control reaches the final empty return.
		// Color 0 is the plain case: the direction string follows the label string with no § code
		// between them.
		if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 0)) {
			// Only SOUTH, NORTH, WEST and EAST are matched. Any other Direction from m_6350_
			// leaves this block without returning and falls to the empty string at the end.
			// Example: position 3, color 0 and SOUTH give the string of
			// "text.player.hud.direction" immediately followed by the string of
			// "text.player.direction_south".
			if (entity.m_6350_() == Direction.SOUTH) {
				// The leading "" keeps the + chain as String concatenation. Each m_237115_ result
				// is turned into text with getString before it is joined.
				return "" + Component.m_237115_("text.player.hud.direction").getString()
						+ Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString()
						+ Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString()
						+ Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString()
						+ Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 1)) {
			// Color 1 inserts "§a" between label and direction, so the code sits only in front of
			// the direction part. Example: position 3, color 1 and NORTH give the label string,
			// then "§a", then the direction_north string.
			if (entity.m_6350_() == Direction.SOUTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§a"
						+ Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§a"
						+ Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§a"
						+ Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§a"
						+ Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 2)) {
			// Color 2 uses the same four-way direction choice with "§b" placed between the two
			// strings.
			if (entity.m_6350_() == Direction.SOUTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§b"
						+ Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§b"
						+ Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§b"
						+ Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§b"
						+ Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 3)) {
			// Color 3 places "§c" between label and direction, and otherwise matches the other
			// branches.
			if (entity.m_6350_() == Direction.SOUTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§c"
						+ Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§c"
						+ Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§c"
						+ Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§c"
						+ Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 4)) {
			// Color 4 maps to the digit code "§6" rather than a letter. The pairing of color value
			// to code exists only in these branches, so changing it means editing each of the four
			// returns below.
			if (entity.m_6350_() == Direction.SOUTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§6"
						+ Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§6"
						+ Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§6"
						+ Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§6"
						+ Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 5)) {
			// Color 5 with "§d" is the last value handled. A color of 6 or more, or a negative
			// one, matches no branch and produces the empty string.
			if (entity.m_6350_() == Direction.SOUTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§d"
						+ Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§d"
						+ Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§d"
						+ Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return "" + Component.m_237115_("text.player.hud.direction").getString() + "§d"
						+ Component.m_237115_("text.player.direction_east").getString();
			}
		}
		// Reached when the position is not 3, when the color is outside 0 to 5, or when the
		// direction is not one of the four handled. The result is an empty string, never null.
		return "";
	}
}
