/*
 * Builds the time-of-day line for a player's HUD, but only when the player's hud_position_time is
 * 3. The value of world.m_8044_() is folded into a 24000-tick cycle and sorted into six bands:
 * morning, day, sunset, night, deepnight and dawn. Each band's translated text follows a
 * translated label. The player's hud_color_time, from 0 to 6, picks whether a formatting colour
 * code goes between the label and the band text. Every other setting returns an empty string.
 * TimeColorProcProcedure and TimePositionProcProcedure step the two settings this method reads.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class Time3ProcProcedure {
	/**
	 * Returns either a finished display string or "" and never null, so a caller can concatenate
	 * or draw the result without a null check.
	 */
	public static String execute(LevelAccessor world, Entity entity) {
		// Without an entity there is no capability to read, so the method produces no text.
		if (entity == null)
			return "";
		double time = 0;
		// Reducing modulo 24000 keeps only the position inside one cycle. For example, 37000 %
		// 24000 = 13000, which lands in the night band. Java's % keeps the sign, so a negative
		// value stays negative and falls into the first band.
		time = world.m_8044_() % 24000;
		// Each branch fetches the capability again. When the entity has none, orElseGet supplies a
		// new PlayerVariables, and the result then depends only on that object's defaults. Only
		// position 3 yields text; colour values 0 to 6 each get their own branch.
		if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_position_time == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
						.hud_color_time == 0) {
			// The bands are half-open ranges: [0,6000) morning, [6000,12000) day, [12000,13000)
			// sunset, [13000,18000) night, [18000,23000) deepnight, and everything from 23000 on
			// is dawn. The same boundaries repeat in every colour branch below, so a change to one
			// band must be made in all seven.
			if (time < 6000) {
				// Colour 0 inserts no formatting code, so the band text keeps whatever style the
				// label and the renderer already give it.
				return (Component.m_237115_("time.label.message").getString()) + (Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000) {
				return (Component.m_237115_("time.label.message").getString()) + (Component.m_237115_("time.message.day").getString());
			} else if (time < 13000) {
				return (Component.m_237115_("time.label.message").getString()) + (Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000) {
				return (Component.m_237115_("time.label.message").getString()) + (Component.m_237115_("time.message.night").getString());
			} else if (time < 23000) {
				return (Component.m_237115_("time.label.message").getString()) + (Component.m_237115_("time.message.deepnight").getString());
			} else {
				// This is reached for 23000 through 23999, the last stretch of the cycle before it
				// wraps back to morning at 0.
				return (Component.m_237115_("time.label.message").getString()) + (Component.m_237115_("time.message.dawn").getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_position_time == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
						.hud_color_time == 1) {
			// Colour 1 puts the § formatting code c (red) after the label, so only the band text
			// that follows it is tinted.
			if (time < 6000) {
				return (Component.m_237115_("time.label.message").getString()) + "§c" + (Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000) {
				return (Component.m_237115_("time.label.message").getString()) + "§c" + (Component.m_237115_("time.message.day").getString());
			} else if (time < 13000) {
				return (Component.m_237115_("time.label.message").getString()) + "§c" + (Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000) {
				return (Component.m_237115_("time.label.message").getString()) + "§c" + (Component.m_237115_("time.message.night").getString());
			} else if (time < 23000) {
				return (Component.m_237115_("time.label.message").getString()) + "§c" + (Component.m_237115_("time.message.deepnight").getString());
			} else {
				return (Component.m_237115_("time.label.message").getString()) + "§c" + (Component.m_237115_("time.message.dawn").getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_position_time == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
						.hud_color_time == 2) {
			// Colour 2 uses code a (green), again placed between the label and the band text.
			if (time < 6000) {
				return (Component.m_237115_("time.label.message").getString()) + "§a" + (Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000) {
				return (Component.m_237115_("time.label.message").getString()) + "§a" + (Component.m_237115_("time.message.day").getString());
			} else if (time < 13000) {
				return (Component.m_237115_("time.label.message").getString()) + "§a" + (Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000) {
				return (Component.m_237115_("time.label.message").getString()) + "§a" + (Component.m_237115_("time.message.night").getString());
			} else if (time < 23000) {
				return (Component.m_237115_("time.label.message").getString()) + "§a" + (Component.m_237115_("time.message.deepnight").getString());
			} else {
				return (Component.m_237115_("time.label.message").getString()) + "§a" + (Component.m_237115_("time.message.dawn").getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_position_time == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
						.hud_color_time == 3) {
			// Colour 3 uses code b (aqua).
			if (time < 6000) {
				return (Component.m_237115_("time.label.message").getString()) + "§b" + (Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000) {
				return (Component.m_237115_("time.label.message").getString()) + "§b" + (Component.m_237115_("time.message.day").getString());
			} else if (time < 13000) {
				return (Component.m_237115_("time.label.message").getString()) + "§b" + (Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000) {
				return (Component.m_237115_("time.label.message").getString()) + "§b" + (Component.m_237115_("time.message.night").getString());
			} else if (time < 23000) {
				return (Component.m_237115_("time.label.message").getString()) + "§b" + (Component.m_237115_("time.message.deepnight").getString());
			} else {
				return (Component.m_237115_("time.label.message").getString()) + "§b" + (Component.m_237115_("time.message.dawn").getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_position_time == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
						.hud_color_time == 4) {
			// Colour 4 uses code e (yellow).
			if (time < 6000) {
				return (Component.m_237115_("time.label.message").getString()) + "§e" + (Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000) {
				return (Component.m_237115_("time.label.message").getString()) + "§e" + (Component.m_237115_("time.message.day").getString());
			} else if (time < 13000) {
				return (Component.m_237115_("time.label.message").getString()) + "§e" + (Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000) {
				return (Component.m_237115_("time.label.message").getString()) + "§e" + (Component.m_237115_("time.message.night").getString());
			} else if (time < 23000) {
				return (Component.m_237115_("time.label.message").getString()) + "§e" + (Component.m_237115_("time.message.deepnight").getString());
			} else {
				return (Component.m_237115_("time.label.message").getString()) + "§e" + (Component.m_237115_("time.message.dawn").getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_position_time == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
						.hud_color_time == 5) {
			// Colour 5 uses code 6 (gold).
			if (time < 6000) {
				return (Component.m_237115_("time.label.message").getString()) + "§6" + (Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000) {
				return (Component.m_237115_("time.label.message").getString()) + "§6" + (Component.m_237115_("time.message.day").getString());
			} else if (time < 13000) {
				return (Component.m_237115_("time.label.message").getString()) + "§6" + (Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000) {
				return (Component.m_237115_("time.label.message").getString()) + "§6" + (Component.m_237115_("time.message.night").getString());
			} else if (time < 23000) {
				return (Component.m_237115_("time.label.message").getString()) + "§6" + (Component.m_237115_("time.message.deepnight").getString());
			} else {
				return (Component.m_237115_("time.label.message").getString()) + "§6" + (Component.m_237115_("time.message.dawn").getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_position_time == 3
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
						.hud_color_time == 6) {
			// Colour 6 uses code 5 (dark purple), the last value that TimeColorProcProcedure sets
			// before it wraps back to 0.
			if (time < 6000) {
				return (Component.m_237115_("time.label.message").getString()) + "§5" + (Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000) {
				return (Component.m_237115_("time.label.message").getString()) + "§5" + (Component.m_237115_("time.message.day").getString());
			} else if (time < 13000) {
				return (Component.m_237115_("time.label.message").getString()) + "§5" + (Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000) {
				return (Component.m_237115_("time.label.message").getString()) + "§5" + (Component.m_237115_("time.message.night").getString());
			} else if (time < 23000) {
				return (Component.m_237115_("time.label.message").getString()) + "§5" + (Component.m_237115_("time.message.deepnight").getString());
			} else {
				return (Component.m_237115_("time.label.message").getString()) + "§5" + (Component.m_237115_("time.message.dawn").getString());
			}
		}
		// Reached when hud_position_time is not 3, or when hud_color_time is outside 0 to 6. In
		// both cases nothing is shown.
		return "";
	}
}
