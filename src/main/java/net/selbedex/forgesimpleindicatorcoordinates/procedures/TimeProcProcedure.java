/*
 * Builds the HUD line that names the current part of the in-game day, based on one entity's player
 * settings. execute reduces the world's time to a tick within a 24000-tick day, picks one of six
 * period translation keys by fixed thresholds, and puts the translated label text in front of it.
 * The entity's PLAYER_VARIABLES capability controls the output: text is produced only when
 * hud_position_time is 0, and hud_color_time selects which formatting code, if any, goes before
 * the period name. A null entity or any other setting yields an empty string.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class TimeProcProcedure {

	/**
	 * Returns label plus period text, or "" when the entity is null or its settings match no
	 * branch. When the capability is absent, orElseGet falls back to a freshly constructed
	 * PlayerVariables, so the fields read are that object's defaults.
	 */
	public static String execute(LevelAccessor world, Entity entity) {
		// A null entity returns "" before the world is read at all.
		if (entity == null)
			return "";
		// The long remainder is widened to double; a negative time value stays negative after %,
		// passes the first time < 6000 test and reads as morning.
		double time = 0;
		// tick within the current day (0-23999)
		time = world.m_8044_() % 24000;
		// Every branch below requires hud_position_time == 0, so any other position value skips
		// straight to the final empty-string return. The branches are tested in order and the
		// first match returns. Each test fetches the capability again for both fields. Colour
		// value 0 adds no formatting code, so the period text keeps the default style.
		if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
				.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
						.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 0)) {
			// Thresholds are exclusive upper bounds checked in ascending order: [0,6000) morning,
			// [6000,12000) day, [12000,13000) sunset, [13000,18000) night, [18000,23000)
			// deepnight, [23000,24000) dawn. Example: time 12500 fails < 6000 and < 12000, then
			// passes < 13000, so the sunset key is used.
			if (time < 6000) {
				// Label and period come from two separate translation keys, each turned into text
				// with getString and joined with no separator added here.
				return ((Component.m_237115_("time.label.message")).getString()
						+ (Component.m_237115_("time.message.morning")).getString());
			} else if (time < 12000) {
				return ((Component.m_237115_("time.label.message")).getString()
						+ (Component.m_237115_("time.message.day")).getString());
			} else if (time < 13000) {
				return ((Component.m_237115_("time.label.message")).getString()
						+ (Component.m_237115_("time.message.sunset")).getString());
			} else if (time < 18000) {
				return ((Component.m_237115_("time.label.message")).getString()
						+ (Component.m_237115_("time.message.night")).getString());
			} else if (time < 23000) {
				return ((Component.m_237115_("time.label.message")).getString()
						+ (Component.m_237115_("time.message.deepnight")).getString());
			} else {
				// Catches the remaining ticks 23000 to 23999, the last stretch before the day
				// wraps to 0.
				return ((Component.m_237115_("time.label.message")).getString()
						+ (Component.m_237115_("time.message.dawn")).getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
				.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
						.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 1)) {
			// With hud_color_time 1, "§c" sits between label and period, so the formatting code
			// colours only the period name red while the label keeps its default look. Example: at
			// time 12500 the result is the label text, then "§c", then the sunset text.
			if (time < 6000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§c"
						+ (Component.m_237115_("time.message.morning")).getString());
			} else if (time < 12000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§c"
						+ (Component.m_237115_("time.message.day")).getString());
			} else if (time < 13000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§c"
						+ (Component.m_237115_("time.message.sunset")).getString());
			} else if (time < 18000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§c"
						+ (Component.m_237115_("time.message.night")).getString());
			} else if (time < 23000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§c"
						+ (Component.m_237115_("time.message.deepnight")).getString());
			} else {
				return ((Component.m_237115_("time.label.message")).getString() + "§c"
						+ (Component.m_237115_("time.message.dawn")).getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
				.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
						.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 2)) {
			// With colour value 2, "§a" (green) is inserted; the thresholds are the same six as
			// above.
			if (time < 6000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§a"
						+ (Component.m_237115_("time.message.morning")).getString());
			} else if (time < 12000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§a"
						+ (Component.m_237115_("time.message.day")).getString());
			} else if (time < 13000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§a"
						+ (Component.m_237115_("time.message.sunset")).getString());
			} else if (time < 18000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§a"
						+ (Component.m_237115_("time.message.night")).getString());
			} else if (time < 23000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§a"
						+ (Component.m_237115_("time.message.deepnight")).getString());
			} else {
				return ((Component.m_237115_("time.label.message")).getString() + "§a"
						+ (Component.m_237115_("time.message.dawn")).getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
				.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
						.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 3)) {
			// With colour value 3, "§b" (aqua) is inserted before the period name.
			if (time < 6000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§b"
						+ (Component.m_237115_("time.message.morning")).getString());
			} else if (time < 12000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§b"
						+ (Component.m_237115_("time.message.day")).getString());
			} else if (time < 13000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§b"
						+ (Component.m_237115_("time.message.sunset")).getString());
			} else if (time < 18000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§b"
						+ (Component.m_237115_("time.message.night")).getString());
			} else if (time < 23000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§b"
						+ (Component.m_237115_("time.message.deepnight")).getString());
			} else {
				return ((Component.m_237115_("time.label.message")).getString() + "§b"
						+ (Component.m_237115_("time.message.dawn")).getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
				.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
						.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 4)) {
			// With colour value 4, "§e" (yellow) is inserted before the period name.
			if (time < 6000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§e"
						+ (Component.m_237115_("time.message.morning")).getString());
			} else if (time < 12000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§e"
						+ (Component.m_237115_("time.message.day")).getString());
			} else if (time < 13000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§e"
						+ (Component.m_237115_("time.message.sunset")).getString());
			} else if (time < 18000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§e"
						+ (Component.m_237115_("time.message.night")).getString());
			} else if (time < 23000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§e"
						+ (Component.m_237115_("time.message.deepnight")).getString());
			} else {
				return ((Component.m_237115_("time.label.message")).getString() + "§e"
						+ (Component.m_237115_("time.message.dawn")).getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
				.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
						.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 5)) {
			// With colour value 5, "§6" (gold) is inserted before the period name.
			if (time < 6000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§6"
						+ (Component.m_237115_("time.message.morning")).getString());
			} else if (time < 12000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§6"
						+ (Component.m_237115_("time.message.day")).getString());
			} else if (time < 13000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§6"
						+ (Component.m_237115_("time.message.sunset")).getString());
			} else if (time < 18000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§6"
						+ (Component.m_237115_("time.message.night")).getString());
			} else if (time < 23000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§6"
						+ (Component.m_237115_("time.message.deepnight")).getString());
			} else {
				return ((Component.m_237115_("time.label.message")).getString() + "§6"
						+ (Component.m_237115_("time.message.dawn")).getString());
			}
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
				.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_time == 0
				&& entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
						.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_time == 6)) {
			// With colour value 6, "§5" (dark purple) is inserted; this is the highest colour
			// value handled.
			if (time < 6000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§5"
						+ (Component.m_237115_("time.message.morning")).getString());
			} else if (time < 12000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§5"
						+ (Component.m_237115_("time.message.day")).getString());
			} else if (time < 13000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§5"
						+ (Component.m_237115_("time.message.sunset")).getString());
			} else if (time < 18000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§5"
						+ (Component.m_237115_("time.message.night")).getString());
			} else if (time < 23000) {
				return ((Component.m_237115_("time.label.message")).getString() + "§5"
						+ (Component.m_237115_("time.message.deepnight")).getString());
			} else {
				return ((Component.m_237115_("time.label.message")).getString() + "§5"
						+ (Component.m_237115_("time.message.dawn")).getString());
			}
		} else

		{
			// Reached when hud_position_time is not 0, or when hud_color_time is outside 0 to 6
			// (for example 7 or -1). The caller gets an empty string, the same as for a null
			// entity.
			return "";
		}
	}
}
