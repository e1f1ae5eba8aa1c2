/*
 * Turns the world's time value and two per-entity display settings into one line of text: a label
 * followed by the name of the current part of the day, with an optional colour code in between.
 * The value from world.m_8044_() is reduced modulo 24000 and sorted into six fixed bands, from
 * morning below 6000 to dawn at 23000 and above. Both settings come from the PLAYER_VARIABLES
 * capability. hud_position_time must equal 1.0 for any text to appear, and hud_color_time from 0
 * to 6 picks the colour. Every other combination, and a null entity, yields an empty string.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

/**
 * Keeps no state between calls and execute is static, so callers need no instance and no
 * particular call order.
 */
public class Time1ProcProcedure {
	/**
	 * Reads the capability again in every condition it tests instead of keeping it in a local, so
	 * each else-if fetches the same PlayerVariables anew. When the entity lacks the capability,
	 * orElseGet supplies a new PlayerVariables, and that object's default field values then decide
	 * which branch matches.
	 */
	public static String execute(LevelAccessor world, Entity entity) {
		// A null entity has no capability to read, so the method returns an empty string before it
		// touches the world.
		if (entity == null)
			return "";
		// Held as a double so the band tests below compare against 6000.0 and the like. The
		// remainder is taken on the long first, so 30500 becomes 6500. Java's % keeps the sign of
		// the dividend, so a negative value would give a negative remainder and land in the first
		// band.
		double time = 0;
		// position within the 24000-tick day cycle
		time = (world.m_8044_() % 24000L);
		// Uncoloured case: hud_color_time 0 appends the period text with no formatting code. These
		// double == tests match only exact values, so a setting such as 0.5 matches no branch and
		// ends at the final empty return.
		if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 1.0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 0) {
			// Bands are tested in rising order and each test checks only an upper bound, so the
			// order carries the lower bounds. For example, with time 12500 the first two tests
			// fail and the sunset test (< 13000) wins. Reordering the tests would put later bands
			// in the wrong period.
			if (time < 6000.0) {
				return Component.m_237115_("time.label.message").getString() + (Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000.0) {
				return Component.m_237115_("time.label.message").getString() + (Component.m_237115_("time.message.day").getString());
			} else if (time < 13000.0) {
				return Component.m_237115_("time.label.message").getString() + (Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000.0) {
				return Component.m_237115_("time.label.message").getString() + (Component.m_237115_("time.message.night").getString());
			} else if (time < 23000.0) {
				return Component.m_237115_("time.label.message").getString() + (Component.m_237115_("time.message.deepnight").getString());
			} else {
				return Component.m_237115_("time.label.message").getString() + (Component.m_237115_("time.message.dawn").getString());
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 1.0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 1.0) {
			if (time < 6000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7c" + Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7c" + Component.m_237115_("time.message.day").getString());
			} else if (time < 13000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7c" + Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7c" + Component.m_237115_("time.message.night").getString());
			} else if (time < 23000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7c" + Component.m_237115_("time.message.deepnight").getString());
			} else {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7c" + Component.m_237115_("time.message.dawn").getString());
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 1.0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 2.0) {
			if (time < 6000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7a" + Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7a" + Component.m_237115_("time.message.day").getString());
			} else if (time < 13000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7a" + Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7a" + Component.m_237115_("time.message.night").getString());
			} else if (time < 23000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7a" + Component.m_237115_("time.message.deepnight").getString());
			} else {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7a" + Component.m_237115_("time.message.dawn").getString());
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 1.0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 3.0) {
			if (time < 6000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7b" + Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7b" + Component.m_237115_("time.message.day").getString());
			} else if (time < 13000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7b" + Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7b" + Component.m_237115_("time.message.night").getString());
			} else if (time < 23000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7b" + Component.m_237115_("time.message.deepnight").getString());
			} else {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7b" + Component.m_237115_("time.message.dawn").getString());
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 1.0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 4.0) {
			if (time < 6000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7e" + Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7e" + Component.m_237115_("time.message.day").getString());
			} else if (time < 13000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7e" + Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7e" + Component.m_237115_("time.message.night").getString());
			} else if (time < 23000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7e" + Component.m_237115_("time.message.deepnight").getString());
			} else {
				return Component.m_237115_("time.label.message").getString() + ("\u00A7e" + Component.m_237115_("time.message.dawn").getString());
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 1.0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 5.0) {
			if (time < 6000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A76" + Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A76" + Component.m_237115_("time.message.day").getString());
			} else if (time < 13000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A76" + Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A76" + Component.m_237115_("time.message.night").getString());
			} else if (time < 23000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A76" + Component.m_237115_("time.message.deepnight").getString());
			} else {
				return Component.m_237115_("time.label.message").getString() + ("\u00A76" + Component.m_237115_("time.message.dawn").getString());
			}
		} else if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 1.0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 6.0) {
			if (time < 6000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A75" + Component.m_237115_("time.message.morning").getString());
			} else if (time < 12000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A75" + Component.m_237115_("time.message.day").getString());
			} else if (time < 13000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A75" + Component.m_237115_("time.message.sunset").getString());
			} else if (time < 18000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A75" + Component.m_237115_("time.message.night").getString());
			} else if (time < 23000.0) {
				return Component.m_237115_("time.label.message").getString() + ("\u00A75" + Component.m_237115_("time.message.deepnight").getString());
			} else {
				return Component.m_237115_("time.label.message").getString() + ("\u00A75" + Component.m_237115_("time.message.dawn").getString());
			}
		}
		// Reached when hud_position_time is not exactly 1.0, or when hud_color_time is outside 0
		// to 6 or not a whole number. Callers then get an empty string rather than null.
		return "";
	}
}
