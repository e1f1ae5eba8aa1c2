/*
 * Produces the same label-plus-direction text as DirectionHud3ProcProcedure, but only when
 * hud_position_direction is 0. Both settings are read from the PLAYER_VARIABLES capability, with a
 * new PlayerVariables used when the entity has none. hud_color_direction 0 to 5 chooses between no
 * code and one § code placed before the direction string. The Direction from m_6350_ picks one of
 * four direction keys. Any unmatched case returns an empty string, so this procedure and the
 * position-3 one never both produce text for the same stored position.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class DirectionHudProcProcedure {
	public static String execute(Entity entity) {
		// A missing entity gives back an empty string instead of throwing.
		if (entity == null)
			return "";
		// Every branch condition begins with hud_position_direction == 0, so a player whose
		// position is 3 or anything else skips straight to the closing return. In this first
		// branch, color 0 joins the label and direction strings with no § code.
		if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 0
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 0)) {
			// The four comparisons cover the horizontal compass values only; any other Direction
			// falls out of the block. Example: position 0, color 0 and WEST give the label string
			// followed by the direction_west string.
			if (entity.m_6350_() == Direction.SOUTH) {
				// Starting with "" makes the expression String concatenation, and getString
				// converts each m_237115_ component to text first.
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
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 0
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 1)) {
			// Color 1 adds "§a" between label and direction. For example, EAST gives the label
			// string, then "§a", then the direction_east string.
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
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 0
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 2)) {
			// Color 2 follows the same pattern, with "§b" as the inserted code.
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
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 0
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 3)) {
			// Color 3 uses "§c"; the label part itself carries no code in any branch.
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
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 0
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 4)) {
			// Color 4 maps to "§6". Each color branch repeats the full set of four direction
			// returns, so a new direction key must be added in all six branches.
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
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_direction == 0
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_direction == 5)) {
			// Color 5 with "§d" is the highest handled value. Out-of-range colors match nothing
			// here.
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
		// Returns an empty string for an unhandled position, color or direction, keeping the
		// result non-null.
		return "";
	}
}
