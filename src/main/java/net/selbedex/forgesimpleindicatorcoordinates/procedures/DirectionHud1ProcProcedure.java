/*
 * Builds the direction line for the first HUD slot as a plain string. It returns text only when
 * the player's stored hud_position_direction is 1; it then picks a formatting prefix from
 * hud_color_direction and a direction word from the entity's current Direction. The result is the
 * hud.direction text, then an optional two-character section-sign code, then the direction text.
 * Each text piece is produced by Component.m_237115_ on a text key and read back with getString().
 * Every other mix of settings or facing falls through to the empty string, so a caller can draw
 * the result directly and gets nothing when this slot is not selected.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

/**
 * Holds no state, and its only member is static, so it is used without creating an instance.
 */
public class DirectionHud1ProcProcedure {
	/**
	 * The return value is never null: every path returns either a literal "" or a Java string
	 * concatenation. Callers can therefore draw or join it without a null check.
	 */
	public static String execute(Entity entity) {
		// Returning before any capability lookup keeps the later calls from running on a null
		// receiver.
		if (entity == null)
			return "";
		// Each test looks up PLAYER_VARIABLES again. When the entity has no such capability,
		// orElseGet builds a fresh PlayerVariables, and that object's field values decide the
		// branch instead. Colour 0 adds no prefix, so a player with position 1 and colour 0 who
		// faces south gets the hud.direction text directly followed by the direction_south text.
		if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 1 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 0) {
			// Only SOUTH, NORTH, WEST and EAST are tested. If m_6350_() returns any other
			// Direction, no inner branch returns, and control leaves the outer chain to reach the
			// final "".
			if (entity.m_6350_() == Direction.SOUTH) {
				// The code adds no space or separator between the label text and the direction
				// text.
				return Component.m_237115_("text.player.hud.direction").getString() + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 1 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 1) {
			// Colour 1 inserts "§a" after the label and before the direction word, so the code
			// sits between the two texts rather than at the start of the line.
			if (entity.m_6350_() == Direction.SOUTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§a" + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§a" + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§a" + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§a" + Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 1 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 2) {
			// Colour 2 uses "§b". The four facing checks repeat unchanged in every colour block,
			// so changing the set of handled directions means editing all six blocks here and the
			// matching six in the position-2 procedure.
			if (entity.m_6350_() == Direction.SOUTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§b" + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§b" + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§b" + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§b" + Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 1 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 3) {
			// Colour 3 uses "§c". For example, position 1 with colour 3 while facing west yields
			// the label text, then "§c", then the direction_west text.
			if (entity.m_6350_() == Direction.SOUTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§c" + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§c" + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§c" + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§c" + Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 1 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 4) {
			// Colour 4 uses "§6", the only digit code among the prefixes; it is otherwise built
			// the same way as the letter codes.
			if (entity.m_6350_() == Direction.SOUTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§6" + Component.m_237115_("text.player.direction_south").getString();
			} else if (entity.m_6350_() == Direction.NORTH) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§6" + Component.m_237115_("text.player.direction_north").getString();
			} else if (entity.m_6350_() == Direction.WEST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§6" + Component.m_237115_("text.player.direction_west").getString();
			} else if (entity.m_6350_() == Direction.EAST) {
				return Component.m_237115_("text.player.hud.direction").getString() + "§6" + Component.m_237115_("text.player.direction_east").getString();
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 1 && entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 5) {
			// Colour 5 uses "§d" and is the highest value tested. A hud_color_direction of 6 or
			// more, or below 0, therefore yields "" even when the position is 1.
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
		// Reached when the position is not 1, the colour lies outside 0 to 5, or the facing is not
		// one of the four tested values.
		return "";
	}
}
