/*
 * Builds the text for a time-of-day HUD line from the current position in the 24000-tick day
 * cycle. It picks one of six period keys by fixed tick thresholds and puts a label before it, with
 * an optional color code between the two. The result depends on two per-player settings read from
 * the PLAYER_VARIABLES capability. Text is produced only when hud_position_time is 2 and
 * hud_color_time is one of 0 to 6. Every other case, including a null entity, returns the empty
 * string.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

/**
 * Holds no state, so the static method can be called as often as needed with no setup or call
 * order.
 */
public class Time2ProcProcedure {
	/**
	 * Returns the label text joined to the period text, with a formatting code between them when
	 * the color setting is 1 to 6. The world supplies the tick count and the entity supplies the
	 * settings.
	 */
	public static String execute(LevelAccessor world, Entity entity) {
		// With no entity there are no settings to read, so the method returns early with an empty
		// string.
		if (entity == null)
			return "";
		// Held as a double so it compares directly with the threshold literals below. Java's
		// remainder keeps the sign of the dividend, so a negative tick count would give a negative
		// value, which falls in the morning band.
		double timeOfDay = 0;
		// Ticks elapsed within the current day cycle
		timeOfDay = world.m_8044_() % 24000L;
		// Each condition reads the capability again. When the entity lacks the capability,
		// orElseGet supplies a newly built PlayerVariables, so that object's field values decide
		// which branch runs. Setting 0 puts no formatting code between the label and the period
		// text.
		if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_time == 2
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_time == 0)) {
			// Six bands split the cycle: 0–5999 morning, 6000–11999 day, 12000–12999 sunset,
			// 13000–17999 night, 18000–22999 deepnight, and 23000 and above dawn. Each test checks
			// only an upper bound because earlier tests have already ruled out smaller values. For
			// example, a world time of 30500 leaves 6500 after the remainder. That value fails the
			// first test and passes the second, giving the day key.
			if (timeOfDay < 6000) {
				return Component.m_237115_("time.label.message").getString() + Component.m_237115_("time.message.morning").getString();
			} else if (timeOfDay < 12000) {
				return Component.m_237115_("time.label.message").getString() + Component.m_237115_("time.message.day").getString();
			} else if (timeOfDay < 13000) {
				return Component.m_237115_("time.label.message").getString() + Component.m_237115_("time.message.sunset").getString();
			} else if (timeOfDay < 18000) {
				return Component.m_237115_("time.label.message").getString() + Component.m_237115_("time.message.night").getString();
			} else if (timeOfDay < 23000) {
				return Component.m_237115_("time.label.message").getString() + Component.m_237115_("time.message.deepnight").getString();
			} else {
				// Reached for 23000 through 23999, the last thousand ticks before the remainder
				// wraps back to 0.
				return Component.m_237115_("time.label.message").getString() + Component.m_237115_("time.message.dawn").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_time == 2
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_time == 1)) {
			// Color setting 1 inserts the §c formatting code (red) after the label, so only the
			// period text takes the color. The six bands and their keys are the same as in the
			// uncolored branch.
			if (timeOfDay < 6000) {
				return Component.m_237115_("time.label.message").getString() + "§c" + Component.m_237115_("time.message.morning").getString();
			} else if (timeOfDay < 12000) {
				return Component.m_237115_("time.label.message").getString() + "§c" + Component.m_237115_("time.message.day").getString();
			} else if (timeOfDay < 13000) {
				return Component.m_237115_("time.label.message").getString() + "§c" + Component.m_237115_("time.message.sunset").getString();
			} else if (timeOfDay < 18000) {
				return Component.m_237115_("time.label.message").getString() + "§c" + Component.m_237115_("time.message.night").getString();
			} else if (timeOfDay < 23000) {
				return Component.m_237115_("time.label.message").getString() + "§c" + Component.m_237115_("time.message.deepnight").getString();
			} else {
				return Component.m_237115_("time.label.message").getString() + "§c" + Component.m_237115_("time.message.dawn").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_time == 2
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_time == 2)) {
			// Color setting 2 inserts §a (green) between label and period text. The band
			// thresholds are unchanged, so the same tick count gives the same period as in every
			// other color branch.
			if (timeOfDay < 6000) {
				return Component.m_237115_("time.label.message").getString() + "§a" + Component.m_237115_("time.message.morning").getString();
			} else if (timeOfDay < 12000) {
				return Component.m_237115_("time.label.message").getString() + "§a" + Component.m_237115_("time.message.day").getString();
			} else if (timeOfDay < 13000) {
				return Component.m_237115_("time.label.message").getString() + "§a" + Component.m_237115_("time.message.sunset").getString();
			} else if (timeOfDay < 18000) {
				return Component.m_237115_("time.label.message").getString() + "§a" + Component.m_237115_("time.message.night").getString();
			} else if (timeOfDay < 23000) {
				return Component.m_237115_("time.label.message").getString() + "§a" + Component.m_237115_("time.message.deepnight").getString();
			} else {
				return Component.m_237115_("time.label.message").getString() + "§a" + Component.m_237115_("time.message.dawn").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_time == 2
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_time == 3)) {
			// Color setting 3 inserts §b (aqua) before the period text. The label keeps whatever
			// style it has on its own, because the code comes after it.
			if (timeOfDay < 6000) {
				return Component.m_237115_("time.label.message").getString() + "§b" + Component.m_237115_("time.message.morning").getString();
			} else if (timeOfDay < 12000) {
				return Component.m_237115_("time.label.message").getString() + "§b" + Component.m_237115_("time.message.day").getString();
			} else if (timeOfDay < 13000) {
				return Component.m_237115_("time.label.message").getString() + "§b" + Component.m_237115_("time.message.sunset").getString();
			} else if (timeOfDay < 18000) {
				return Component.m_237115_("time.label.message").getString() + "§b" + Component.m_237115_("time.message.night").getString();
			} else if (timeOfDay < 23000) {
				return Component.m_237115_("time.label.message").getString() + "§b" + Component.m_237115_("time.message.deepnight").getString();
			} else {
				return Component.m_237115_("time.label.message").getString() + "§b" + Component.m_237115_("time.message.dawn").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_time == 2
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_time == 4)) {
			// Color setting 4 inserts §e (yellow) before the period text. The tick thresholds
			// repeat the ones in the first branch and must be kept in step with them by hand.
			if (timeOfDay < 6000) {
				return Component.m_237115_("time.label.message").getString() + "§e" + Component.m_237115_("time.message.morning").getString();
			} else if (timeOfDay < 12000) {
				return Component.m_237115_("time.label.message").getString() + "§e" + Component.m_237115_("time.message.day").getString();
			} else if (timeOfDay < 13000) {
				return Component.m_237115_("time.label.message").getString() + "§e" + Component.m_237115_("time.message.sunset").getString();
			} else if (timeOfDay < 18000) {
				return Component.m_237115_("time.label.message").getString() + "§e" + Component.m_237115_("time.message.night").getString();
			} else if (timeOfDay < 23000) {
				return Component.m_237115_("time.label.message").getString() + "§e" + Component.m_237115_("time.message.deepnight").getString();
			} else {
				return Component.m_237115_("time.label.message").getString() + "§e" + Component.m_237115_("time.message.dawn").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_time == 2
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_time == 5)) {
			// Color setting 5 inserts §6 (gold) before the period text. The band choice follows
			// the same order of upper-bound tests.
			if (timeOfDay < 6000) {
				return Component.m_237115_("time.label.message").getString() + "§6" + Component.m_237115_("time.message.morning").getString();
			} else if (timeOfDay < 12000) {
				return Component.m_237115_("time.label.message").getString() + "§6" + Component.m_237115_("time.message.day").getString();
			} else if (timeOfDay < 13000) {
				return Component.m_237115_("time.label.message").getString() + "§6" + Component.m_237115_("time.message.sunset").getString();
			} else if (timeOfDay < 18000) {
				return Component.m_237115_("time.label.message").getString() + "§6" + Component.m_237115_("time.message.night").getString();
			} else if (timeOfDay < 23000) {
				return Component.m_237115_("time.label.message").getString() + "§6" + Component.m_237115_("time.message.deepnight").getString();
			} else {
				return Component.m_237115_("time.label.message").getString() + "§6" + Component.m_237115_("time.message.dawn").getString();
			}
		} else if (((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_time == 2
				&& (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_time == 6)) {
			// Color setting 6 inserts §5 (dark purple), the last color value the method
			// recognises. A hud_color_time of 7 or more, or below 0, matches none of the branches.
			if (timeOfDay < 6000) {
				return Component.m_237115_("time.label.message").getString() + "§5" + Component.m_237115_("time.message.morning").getString();
			} else if (timeOfDay < 12000) {
				return Component.m_237115_("time.label.message").getString() + "§5" + Component.m_237115_("time.message.day").getString();
			} else if (timeOfDay < 13000) {
				return Component.m_237115_("time.label.message").getString() + "§5" + Component.m_237115_("time.message.sunset").getString();
			} else if (timeOfDay < 18000) {
				return Component.m_237115_("time.label.message").getString() + "§5" + Component.m_237115_("time.message.night").getString();
			} else if (timeOfDay < 23000) {
				return Component.m_237115_("time.label.message").getString() + "§5" + Component.m_237115_("time.message.deepnight").getString();
			} else {
				return Component.m_237115_("time.label.message").getString() + "§5" + Component.m_237115_("time.message.dawn").getString();
			}
		}
		// Reached when hud_position_time is not 2 or hud_color_time is outside 0 to 6. The empty
		// string is also what a null entity gets, so callers cannot tell these cases apart.
		return "";
	}
}
