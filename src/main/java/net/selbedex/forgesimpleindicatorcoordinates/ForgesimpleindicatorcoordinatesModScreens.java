/*
 * Builds the client-side settings screens for four HUD indicators (types 0 to 3: coordinates,
 * direction, time and FPS) and themes them with colour palettes. Palettes come from a JSON file in
 * the config directory, with a built-in set used when that file is missing, empty or unreadable.
 * The theme index is read through SicThemeConfig each time a screen draws. Each screen reads the
 * player's capability variables, changes them locally on a click or slider move, and sends a
 * packet to the server. HudSettingsScreen holds the layout shared by the four per-type screens,
 * including a scrollable lower region; mouse events are shifted by scrollOffset to match the
 * translated drawing. The main panel cycles the theme and opens a per-type screen by sending a
 * button id to the server.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLPaths;
import net.selbedex.forgesimpleindicatorcoordinates.client.screens.CoordinatesIndicatorOverlay;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class ForgesimpleindicatorcoordinatesModScreens {
	/**
	 * Every colour is a packed ARGB int with alpha in the top byte. name is shown as-is when key
	 * is blank or has no translation.
	 */
	public record SicTheme(String name, String key, int panel, int panelBorder, int card, int cardBorder,
			int accent, int title, int text, int muted, int success, int danger, int warn,
			int btn, int btnHover, int btnEdge, int dangerBtn, int dangerBtnHover, int dangerEdge) {
	}

	/**
	 * Fallback palettes, used whenever no theme list could be loaded or the loaded list is empty.
	 * Their order matters, because hud_theme is stored as a plain index into whichever list is
	 * active.
	 */
	private static final SicTheme[] PALETTES = {
			new SicTheme("\u041d\u043e\u0447\u043d\u0430\u044f", "gui.sic.theme.night", 0xE30A0A12, 0xFF4B4B66,
					0xDD12121D, 0xFF35354A, 0xFF55CCFF, 0xFFF1F1F8, 0xFFF1F1F8, 0xFF9292AA, 0xFF55EE88,
					0xFFFF6677, 0xFFFFD766, 0xB8181825, 0xB8252535, 0xFF3F5570, 0xB8201823, 0xB8302025,
					0xFF77394A),
			new SicTheme("\u041d\u0435\u043e\u043d\u043e\u0432\u0430\u044f", "gui.sic.theme.neon", 0xE30A0413, 0xFF7A2E8F,
					0xDD140A1E, 0xFF4A235C, 0xFFFF55FF, 0xFFF6EDFF, 0xFFF6EDFF, 0xFFA78FC0, 0xFF66FFB0,
					0xFFFF4466, 0xFFFFBB44, 0xB81E0E2B, 0xB82E1745, 0xFF8A3AB0, 0xB8320E20, 0xB8470F2E,
					0xFF8F3A55),
			new SicTheme("\u041e\u043a\u0435\u0430\u043d", "gui.sic.theme.ocean", 0xE30A1216, 0xFF2E7D9E,
					0xDD0D1C26, 0xFF23566F, 0xFF4FDFFF, 0xFFE8F6FB, 0xFFE8F6FB, 0xFF8BAFC0, 0xFF5FEBB0,
					0xFFFF6B7E, 0xFFFFC860, 0xB80E1A24, 0xB81A2B38, 0xFF2E8AB8, 0xB8260F16, 0xB83A1420,
					0xFF8F4A5A),
			new SicTheme("\u0421\u0432\u0435\u0442\u043b\u0430\u044f", "gui.sic.theme.light", 0xFFEFF2F7, 0xFF8B93A6,
					0xFFFBFBFE, 0xFFB9C2D2, 0xFF2E7CF6, 0xFF202A3C, 0xFF202A3C, 0xFF5A6478, 0xFF2A9D5C,
					0xFFCB3B48, 0xFFA67B00, 0xFFE3E8F0, 0xFFFFFFFF, 0xFF3F5570, 0xFFF3D5D9, 0xFFFBE3E7,
					0xFFCB3B48) };

	/**
	 * Picks the active theme by wrapping hud_theme into the list length, so 5 with four themes
	 * gives index 1 and -1 gives index 3. Without capability variables it falls back to the first
	 * theme.
	 */
	private static SicTheme theme(Player player) {
		var v = vars(player);
		int idx = 0;
		if (v != null)
			idx = Math.floorMod((int) v.hud_theme, SicThemeConfig.themes(player).length);
		return SicThemeConfig.themes(player)[idx];
	}

	/**
	 * Resolves a display name in order: a null entry gets a numbered default label; a key accepted
	 * by I18n.m_118936_ is translated; anything else uses the raw name field.
	 */
	private static String themeName(int index, Player player) {
		SicTheme[] all = SicThemeConfig.themes(player);
		int idx = Math.floorMod(index, all.length);
		SicTheme th = all[idx];
		if (th == null)
			return t("gui.sic.theme_default", idx + 1);
		String key = th.key();
		if (key != null && !key.isBlank()) {
			if (I18n.m_118936_(key))
				return t(key);
			return th.name();
		}
		return th.name();
	}

	/** Темы: по умолчанию палитра мода, но можно переопределить файлом. */
	private static final class SicThemeConfig {
		/**
		 * null means the file has not been read yet or the last read failed; an empty list is
		 * treated the same as failure by themes().
		 */
		private static List<SicTheme> loaded = null;
		/**
		 * Time of the last automatic load attempt, used to space out retries after a failure.
		 */
		private static long lastAttempt = 0L;

		/**
		 * Returns a new array built from the list on every call, so callers cannot change the
		 * cached list through it.
		 */
		private static SicTheme[] themes(Player player) {
			maybeLoad();
			if (loaded != null && !loaded.isEmpty())
				return loaded.toArray(new SicTheme[0]);
			return PALETTES;
		}

		/**
		 * Once a load succeeds the file is not read again until reload(). A failed load leaves
		 * loaded null and is retried at most once every 5000 ms. Both methods are synchronized so
		 * concurrent callers cannot load twice.
		 */
		private static synchronized void maybeLoad() {
			if (loaded != null)
				return;
			if (System.currentTimeMillis() - lastAttempt < 5000)
				return;
			lastAttempt = System.currentTimeMillis();
			loaded = load();
		}

		/**
		 * Reads the file straight away, ignoring the retry spacing. Resetting lastAttempt lets a
		 * failed reload be retried on the very next maybeLoad call.
		 */
		static synchronized void reload() {
			loaded = load();
			lastAttempt = 0L;
		}

		/**
		 * Writes the sample file first if none exists, then parses a top-level JSON array. Any
		 * exception (non-array root, missing colour field, bad hex, I/O error) rejects the whole
		 * file by returning null, which falls back to PALETTES.
		 */
		private static List<SicTheme> load() {
			try {
				var path = FMLPaths.CONFIGDIR.get()
						.resolve("forgesimpleindicatorcoordinates-themes.json");
				if (!Files.exists(path)) {
					Files.writeString(path, sample(), StandardCharsets.UTF_8);
				}
				try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
					JsonArray arr = JsonParser.parseReader(r).getAsJsonArray();
					List<SicTheme> out = new ArrayList<>();
					for (JsonElement el : arr) {
						// Array elements that are not objects are skipped rather than failing the
						// load.
						if (!el.isJsonObject())
							continue;
						JsonObject o = el.getAsJsonObject();
						out.add(new SicTheme(o.get("name").getAsString(),
								themeKey(o),
								hex(o, "panel"), hex(o, "panelBorder"), hex(o, "card"), hex(o, "cardBorder"),
								hex(o, "accent"), hex(o, "title"), hex(o, "text"), hex(o, "muted"),
								hex(o, "success"), hex(o, "danger"), hex(o, "warn"), hex(o, "btn"),
								hex(o, "btnHover"), hex(o, "btnEdge"), hex(o, "dangerBtn"),
								hex(o, "dangerBtnHover"), hex(o, "dangerEdge")));
					}
					return out;
				}
			} catch (Exception e) {
				return null;
			}
		}

		/**
		 * A non-null, non-blank "key" wins. Otherwise the four built-in palette names map to their
		 * keys, so files that omit "key" still localise those themes. Any other name gives null,
		 * and themeName then shows the raw name.
		 */
		private static String themeKey(JsonObject o) {
			if (o.has("key") && !o.get("key").isJsonNull()) {
				String k = o.get("key").getAsString();
				if (k != null && !k.isBlank())
					return k;
			}
			return switch (o.get("name").getAsString()) {
				case "\u041d\u043e\u0447\u043d\u0430\u044f" -> "gui.sic.theme.night";
				case "\u041d\u0435\u043e\u043d\u043e\u0432\u0430\u044f" -> "gui.sic.theme.neon";
				case "\u041e\u043a\u0435\u0430\u043d" -> "gui.sic.theme.ocean";
				case "\u0421\u0432\u0435\u0442\u043b\u0430\u044f" -> "gui.sic.theme.light";
				default -> null;
			};
		}

		/**
		 * Other forms have every "#" and "0x" removed and are read as base-16 long, then cast to
		 * int. An eight-digit value keeps its own alpha, so "E30A0A12" becomes 0xE30A0A12. A bare
		 * six-digit value such as "55CCFF" ends up with alpha 00, and digits past eight keep only
		 * the low 32 bits.
		 */
		private static int hex(JsonObject o, String key) {
			// A value that is exactly "#" plus six hex digits is an opaque RGB colour.
			String s = o.get(key).getAsString()
					.replaceFirst("^#([0-9A-Fa-f]{6})$", "FF$1")
					.replace("#", "").replace("0x", "");
			return (int) Long.parseLong(s, 16);
		}

		/**
		 * Matches PALETTES field for field, so a freshly written file produces the same four
		 * themes as the built-in set.
		 */
		private static String sample() {
			return """
					[
					  {
					    "name": "Ночная",
					    "key": "gui.sic.theme.night",
					    "panel": "E30A0A12", "panelBorder": "FF4B4B66",
					    "card": "DD12121D", "cardBorder": "FF35354A",
					    "accent": "FF55CCFF", "title": "FFF1F1F8",
					    "text": "FFF1F1F8", "muted": "FF9292AA",
					    "success": "FF55EE88", "danger": "FFFF6677", "warn": "FFFFD766",
					    "btn": "B8181825", "btnHover": "B8252535", "btnEdge": "FF3F5570",
					    "dangerBtn": "B8201823", "dangerBtnHover": "B8302025", "dangerEdge": "FF77394A"
					  },
					  {
					    "name": "Неоновая",
					    "key": "gui.sic.theme.neon",
					    "panel": "E30A0413", "panelBorder": "FF7A2E8F",
					    "card": "DD140A1E", "cardBorder": "FF4A235C",
					    "accent": "FFFF55FF", "title": "FFF6EDFF",
					    "text": "FFF6EDFF", "muted": "FFA78FC0",
					    "success": "FF66FFB0", "danger": "FFFF4466", "warn": "FFFFBB44",
					    "btn": "B81E0E2B", "btnHover": "B82E1745", "btnEdge": "FF8A3AB0",
					    "dangerBtn": "B8320E20", "dangerBtnHover": "B8470F2E", "dangerEdge": "FF8F3A55"
					  },
					  {
					    "name": "Океан",
					    "key": "gui.sic.theme.ocean",
					    "panel": "E30A1216", "panelBorder": "FF2E7D9E",
					    "card": "DD0D1C26", "cardBorder": "FF23566F",
					    "accent": "FF4FDFFF", "title": "FFE8F6FB",
					    "text": "FFE8F6FB", "muted": "FF8BAFC0",
					    "success": "FF5FEBB0", "danger": "FFFF6B7E", "warn": "FFFFC860",
					    "btn": "B80E1A24", "btnHover": "B81A2B38", "btnEdge": "FF2E8AB8",
					    "dangerBtn": "B8260F16", "dangerBtnHover": "B83A1420", "dangerEdge": "FF8F4A5A"
					  },
					  {
					    "name": "Светлая",
					    "key": "gui.sic.theme.light",
					    "panel": "FFEFF2F7", "panelBorder": "FF8B93A6",
					    "card": "FFFBFBFE", "cardBorder": "FFB9C2D2",
					    "accent": "FF2E7CF6", "title": "FF202A3C",
					    "text": "FF202A3C", "muted": "FF5A6478",
					    "success": "FF2A9D5C", "danger": "FFCB3B48", "warn": "FFA67B00",
					    "btn": "FFE3E8F0", "btnHover": "FFFFFFFF", "btnEdge": "FF3F5570",
					    "dangerBtn": "FFF3D5D9", "dangerBtnHover": "FFFBE3E7", "dangerEdge": "FFCB3B48"
					  }
					]
					""";
		}
	}

	/** Локализованное имя стиля HUD. */
	private static String styleName(int index) {
		// Wraps any index into 0..3, so -1 gives modern and 4 gives classic.
		return switch (Math.floorMod(index, 4)) {
			case 1 -> t("gui.sic.style.glass");
			case 2 -> t("gui.sic.style.minimal");
			case 3 -> t("gui.sic.style.modern");
			default -> t("gui.sic.style.classic");
		};
	}

	/**
	 * This and the following *ByType getters map type 0..3 to the coordinates, direction, time and
	 * FPS fields; any other type returns a neutral default.
	 */
	private static double styleByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type) {
		return switch (type) {
			case 0 -> v.hud_style;
			case 1 -> v.hud_style_direction;
			case 2 -> v.hud_style_time;
			case 3 -> v.hud_style_fps;
			default -> 0;
		};
	}

	private static boolean animByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type) {
		return switch (type) {
			case 0 -> v.hud_anim;
			case 1 -> v.hud_anim_direction;
			case 2 -> v.hud_anim_time;
			case 3 -> v.hud_anim_fps;
			default -> false;
		};
	}

	private static double scaleByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type) {
		double d = switch (type) {
			case 0 -> v.hud_scale;
			case 1 -> v.hud_scale_direction;
			case 2 -> v.hud_scale_time;
			case 3 -> v.hud_scale_fps;
			default -> 100;
		};
		// Clamped to 100..300, the range HudSlider maps onto 0..1; a stored 50 reads as 100.
		return Math.max(100, Math.min(300, d));
	}

	private static boolean shadowByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type) {
		return switch (type) {
			case 0 -> v.hud_shadow;
			case 1 -> v.hud_shadow_direction;
			case 2 -> v.hud_shadow_time;
			case 3 -> v.hud_shadow_fps;
			default -> true;
		};
	}

	private static double alphaByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type) {
		double d = switch (type) {
			case 0 -> v.hud_alpha;
			case 1 -> v.hud_alpha_direction;
			case 2 -> v.hud_alpha_time;
			case 3 -> v.hud_alpha_fps;
			default -> 160;
		};
		// Clamped to 30..255, so a stored 0 reads back as 30.
		return Math.max(30, Math.min(255, d));
	}

	private static double rgbByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type) {
		return switch (type) {
			case 0 -> v.hud_rgb;
			case 1 -> v.hud_rgb_direction;
			case 2 -> v.hud_rgb_time;
			case 3 -> v.hud_rgb_fps;
			// The packed colour is 0xRRGGBB without alpha; the default is white.
			default -> 0xFFFFFF;
		};
	}

	private static double rgbModeByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type) {
		return switch (type) {
			case 0 -> v.hud_rgb_mode;
			case 1 -> v.hud_rgb_mode_direction;
			case 2 -> v.hud_rgb_mode_time;
			case 3 -> v.hud_rgb_mode_fps;
			default -> 0;
		};
	}

	/**
	 * This and the other setters ignore an unknown type and do no clamping. HudSlider passes
	 * values already inside their range.
	 */
	private static void setScaleByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type, double value) {
		switch (type) {
			case 0 -> v.hud_scale = value;
			case 1 -> v.hud_scale_direction = value;
			case 2 -> v.hud_scale_time = value;
			case 3 -> v.hud_scale_fps = value;
		}
	}

	private static void setShadowByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type, boolean value) {
		switch (type) {
			case 0 -> v.hud_shadow = value;
			case 1 -> v.hud_shadow_direction = value;
			case 2 -> v.hud_shadow_time = value;
			case 3 -> v.hud_shadow_fps = value;
		}
	}

	private static void setAlphaByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type, double value) {
		switch (type) {
			case 0 -> v.hud_alpha = value;
			case 1 -> v.hud_alpha_direction = value;
			case 2 -> v.hud_alpha_time = value;
			case 3 -> v.hud_alpha_fps = value;
		}
	}

	private static void setRgbByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type, double value) {
		switch (type) {
			case 0 -> v.hud_rgb = value;
			case 1 -> v.hud_rgb_direction = value;
			case 2 -> v.hud_rgb_time = value;
			case 3 -> v.hud_rgb_fps = value;
		}
	}

	private static void setRgbModeByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables v,
			int type, double value) {
		switch (type) {
			case 0 -> v.hud_rgb_mode = value;
			case 1 -> v.hud_rgb_mode_direction = value;
			case 2 -> v.hud_rgb_mode_time = value;
			case 3 -> v.hud_rgb_mode_fps = value;
		}
	}

	/**
	 * Expects t in 0..1, which callers ensure with Math.min. For t = 0.5, u = 0.5 and the result
	 * is 1 - 0.125 = 0.875, so most of the motion happens early.
	 */
	private static float easeOutCubic(float t) {
		float u = 1.0F - t;
		return 1.0F - u * u * u;
	}

	/**
	 * Draws a translucent black drop shadow offset by (2, 3), then the background, then four
	 * one-pixel border strips lying inside the rectangle.
	 */
	private static void panel(GuiGraphics g, int x, int y, int w, int h, int bg, int border) {
		g.m_280509_(x + 2, y + 3, x + w + 2, y + h + 3, 0x45000000);
		g.m_280509_(x, y, x + w, y + h, bg);
		g.m_280509_(x, y, x + w, y + 1, border);
		g.m_280509_(x, y + h - 1, x + w, y + h, border);
		g.m_280509_(x, y, x + 1, y + h, border);
		g.m_280509_(x + w - 1, y, x + w, y + h, border);
	}

	private static void label(GuiGraphics g, Minecraft mc, String value, int x, int y, int color) {
		// The final false draws the text without a drop shadow.
		g.m_280614_(mc.f_91062_, Component.m_237113_(value), x, y, color, false);
	}

	/**
	 * Returns null when the player lacks the capability; every caller checks for null before use.
	 */
	private static ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars(
			Player player) {
		return player
				.getCapability(
						ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
				.orElse(null);
	}

	/** Перевод ключа с аргументами в строку. */
	private static String t(String key, Object... args) {
		// Resolves straight to a String, so the text is fixed in the language active at that
		// moment.
		return Component.m_237110_(key, args).getString();
	}

	/**
	 * Wraps into 0..3, so 4 would map back to top-left; rawPositionName intercepts 4 before this.
	 */
	private static String positionName(int index) {
		return switch (Math.floorMod(index, 4)) {
			case 0 -> t("gui.sic.pos.topleft");
			case 1 -> t("gui.sic.pos.topright");
			case 2 -> t("gui.sic.pos.bottomleft");
			default -> t("gui.sic.pos.bottomright");
		};
	}

	/** Короткое имя позиции: 0-3 углы, 4 — своя позиция. */
	private static String rawPositionName(int index) {
		// Only exactly 4 is custom; 5 still wraps to top-right.
		return index == 4 ? t("gui.sic.pos.custom") : positionName(index);
	}

	/**
	 * count limits the cycle to the first count names. With count 6, index 6 wraps to 0 (red) and
	 * purple is never shown.
	 */
	private static String colorName(int colorIndex, int count) {
		String[] names = {t("gui.sic.color.red"), t("gui.sic.color.white"), t("gui.sic.color.green"),
				t("gui.sic.color.yellow"), t("gui.sic.color.cyan"), t("gui.sic.color.gold"),
				t("gui.sic.color.purple")};
		return names[Math.floorMod(colorIndex, Math.min(count, names.length))];
	}

	/**
	 * Slider bound to one stored visual setting of one HUD type, normalised into the inherited
	 * 0..1 slider value f_93577_. Setting 0 is scale, 2 is alpha and 3 is one colour channel
	 * chosen by channel (1 green, 2 blue, else red); any other setting gets an empty label.
	 */
	private static final class HudSlider extends AbstractSliderButton {
		private final Player player;
		private final int type;
		/** 0 — размер, 2 — непрозрачность, 3 — свой цвет (канал 0/1/2). */
		private final int setting;
		private final int channel;
		private final Supplier<SicTheme> theme;

		private HudSlider(int x, int y, int width, int height, Player player, int type, int setting,
				int channel, Supplier<SicTheme> theme) {
			// Starts with an empty message and value 0; the next two calls replace both from the
			// stored variables.
			super(x, y, width, height, Component.m_237119_(), 0);
			this.player = player;
			this.type = type;
			this.setting = setting;
			this.channel = channel;
			this.theme = theme;
			syncFromVars();
			m_5695_();
		}

		/**
		 * Normalisation examples: scale 200 gives (200 - 100) / 200 = 0.5, alpha 255 gives 1.0,
		 * and red is taken from bits 16 to 23 of the packed colour. Without variables the current
		 * value is kept.
		 */
		private void syncFromVars() {
			var vs = vars(player);
			if (vs == null)
				return;
			f_93577_ = switch (setting) {
				case 0 -> Mth.m_14008_((scaleByType(vs, type) - 100.0) / 200.0, 0.0, 1.0);
				case 2 -> Mth.m_14008_((alphaByType(vs, type) - 30.0) / 225.0, 0.0, 1.0);
				case 3 -> {
					int rgb = (int) rgbByType(vs, type);
					int chan = switch (channel) {
						case 1 -> (rgb >> 8) & 0xFF;
						case 2 -> rgb & 0xFF;
						default -> (rgb >> 16) & 0xFF;
					};
					yield Mth.m_14008_(chan / 255.0, 0.0, 1.0);
				}
				default -> 0.0;
			};
		}

		/**
		 * Inverse of syncFromVars, rounded to an integer. A value of 0.5 gives scale 200, and
		 * alpha 30 + 112.5 = 142.5, which rounds to 143.
		 */
		private int currentValue() {
			return switch (setting) {
				case 0 -> (int) Math.round(100.0 + f_93577_ * 200.0);
				case 2 -> (int) Math.round(30.0 + f_93577_ * 225.0);
				case 3 -> (int) Math.round(f_93577_ * 255.0);
				default -> 0;
			};
		}

		@Override
		protected void m_5695_() {
			String prefixKey = switch (setting) {
				case 0 -> "gui.sic.slider.scale";
				case 2 -> "gui.sic.slider.alpha";
				case 3 -> switch (channel) {
					case 1 -> "gui.sic.slider.g";
					case 2 -> "gui.sic.slider.b";
					default -> "gui.sic.slider.r";
				};
				default -> "";
			};
			// Only scale is shown as a multiplier (200 reads "x2.0"); the override on the next
			// line gives alpha and colour channels their raw integers.
			String valText = setting == 3 ? "" + currentValue()
					: "x" + String.format("%.1f", currentValue() / 100.0);
			if (setting != 0)
				valText = "" + currentValue();
			// Grey prefix followed by a white value; an unknown setting shows nothing.
			m_93666_(prefixKey.isEmpty() ? Component.m_237119_()
					: Component.m_237115_(prefixKey).m_130940_(ChatFormatting.GRAY)
							.m_7220_(Component.m_237113_(valText).m_130940_(ChatFormatting.WHITE)));
		}

		/**
		 * Writes the rounded value into the local variables first, so the next frame's resync does
		 * not jump back, then sends it with the code that matches setting (0 scale, 2 alpha, 3
		 * colour).
		 */
		@Override
		protected void m_5697_() {
			var vs = vars(player);
			if (vs == null)
				return;
			int val = currentValue();
			switch (setting) {
				case 0 -> {
					setScaleByType(vs, type, val);
					ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER
							.sendToServer(new UpdateHudVisualMessage(type, 0, val));
				}
				case 2 -> {
					setAlphaByType(vs, type, val);
					ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER
							.sendToServer(new UpdateHudVisualMessage(type, 2, val));
				}
				case 3 -> {
					// Rebuilds the packed colour from the stored one with one channel replaced.
					// Stored 0x336699 with green set to 255 gives 0x33FF99.
					int rgb = (int) rgbByType(vs, type);
					int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
					if (channel == 1)
						g = val;
					else if (channel == 2)
						b = val;
					else
						r = val;
					// Same as shifting by 16 and 8, since every channel is 0..255.
					int packed = r * 0x10000 + g * 0x100 + b;
					setRgbByType(vs, type, packed);
					ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER
							.sendToServer(new UpdateHudVisualMessage(type, 3, packed));
				}
			}
		}

		@Override
		public void m_168797_(NarrationElementOutput narration) {
			m_168802_(narration);
		}

		/**
		 * The label is drawn below the widget's rectangle (at its height plus 2), so the layout
		 * leaves room for it under each slider row.
		 */
		@Override
		public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
			SicTheme th = theme.get();
			var msg = m_6035_();
			g.m_280614_(Minecraft.m_91087_().f_91062_, msg, m_252754_() + 2, m_252907_() + f_93619_ + 2, th.text(),
					false);
			// A four-pixel track centred vertically in the widget.
			int y = m_252907_() + (f_93619_ - 4) / 2;
			g.m_280509_(m_252754_(), y, m_252754_() + f_93618_, y + 4, 0x55000000);
			g.m_280509_(m_252754_(), y, m_252754_() + f_93618_, y + 4, th.cardBorder());
			// The handle centre runs from x + 2 at value 0 to x + width - 6 at value 1, keeping
			// the six-pixel handle inside the track ends.
			int handleX = m_252754_() + (int) Math.round(f_93577_ * (f_93618_ - 8)) + 2;
			g.m_280509_(m_252754_() + 2, y, handleX, y + 4, th.accent());
			g.m_280509_(handleX - 3, m_252907_(), handleX + 3, m_252907_() + f_93619_, th.accent());
		}
	}

	/**
	 * Button whose colours are read from the theme supplier on every draw, so a theme change shows
	 * immediately without rebuilding widgets.
	 */
	private static final class HudButton extends AbstractButton {
		private final Runnable actionCallback;
		private final boolean danger;
		private final Supplier<SicTheme> theme;

		private HudButton(int x, int y, int width, int height, boolean danger, Component message,
				Runnable actionCallback, Supplier<SicTheme> theme) {
			super(x, y, width, height, message);
			this.danger = danger;
			this.actionCallback = actionCallback;
			this.theme = theme;
		}

		@Override
		public void m_5691_() {
			this.actionCallback.run();
		}

		@Override
		protected void m_168797_(NarrationElementOutput narration) {
			this.m_168802_(narration);
		}

		@Override
		protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
			SicTheme th = theme.get();
			// Hover effects apply only while the button is active (f_93623_); an inactive button
			// never highlights.
			boolean hovered = this.m_274382_() && this.f_93623_;
			int base;
			int edge;
			// An inactive button, such as the colour button while RGB mode is on, uses card
			// colours and muted text.
			if (!this.f_93623_) {
				base = th.card();
				edge = th.cardBorder();
			} else {
				base = this.danger ? (hovered ? th.dangerBtnHover() : th.dangerBtn())
						: (hovered ? th.btnHover() : th.btn());
				edge = this.danger ? th.dangerEdge() : th.btnEdge();
			}
			// The translucent glow rectangle extends one pixel past each side and is drawn only
			// while hovered.
			int glow = hovered ? (this.danger ? 0x55331122 : 0x55305A88) : 0;
			g.m_280509_(this.m_252754_(), this.m_252907_(),
					this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, base);
			if (hovered) {
				g.m_280509_(this.m_252754_() - 1, this.m_252907_() - 1,
						this.m_252754_() + this.f_93618_ + 1, this.m_252907_() + this.f_93619_ + 1, glow);
				g.m_280509_(this.m_252754_(), this.m_252907_(),
						this.m_252754_() + this.f_93618_, this.m_252907_() + 1, th.accent());
			}
			g.m_280509_(this.m_252754_(), this.m_252907_(),
					this.m_252754_() + this.f_93618_, this.m_252907_() + 1, edge);
			g.m_280509_(this.m_252754_(), this.m_252907_() + this.f_93619_ - 1,
					this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, edge);
			int textColor = !this.f_93623_ ? th.muted() : (this.danger ? th.dangerEdge() : th.text());
			var msg = this.m_6035_();
			// Centres the text horizontally by its measured width; vertical centring assumes
			// 8-pixel glyphs, so a 20-high button puts text at y + 6.
			int tx = this.m_252754_() + (this.f_93618_ - Minecraft.m_91087_().f_91062_.m_92852_(msg)) / 2;
			int ty = this.m_252907_() + (this.f_93619_ - 8) / 2;
			g.m_280614_(Minecraft.m_91087_().f_91062_, msg, tx, ty, textColor, false);
		}
	}

	/**
	 * Shared layout for the four per-type settings screens. A subclass supplies the HUD type, the
	 * packet sent for a button id, the toggle, position and colour labels, and the status lines.
	 * The top 98 pixels are a fixed header; everything below scrolls.
	 */
	private static abstract class HudSettingsScreen<T extends ForgesimpleindicatorcoordinatesModMenus.BaseMenu>
			extends AbstractContainerScreen<T> implements ForgesimpleindicatorcoordinatesModMenus.ScreenAccessor {
		protected final Player entity;
		protected final Level world;
		protected final int x;
		protected final int y;
		protected final int z;
		// Размер панели ограничен экраном; при нехватке места содержимое прокручивается.
		protected int panelW = MAX_PANEL_W;
		protected int panelH = MAX_PANEL_H;
		protected int scrollOffset = 0;
		protected int panelLeft = 8;
		protected int panelTop = 8;
		/**
		 * Largest panel size; smaller screens shrink the panel in init.
		 */
		protected static final int MAX_PANEL_W = 520;
		protected static final int MAX_PANEL_H = 336;
		/**
		 * Also the minimum left and top offset of the panel.
		 */
		protected static final int SCROLL_MARGIN = 20;

		/**
		 * Only the FPS screen returns true, which adds the ping and low-FPS buttons and a fourth
		 * column in the first visual row.
		 */
		protected boolean showPingButton() {
			return false;
		}

		protected HudButton toggle;
		protected HudButton position;
		protected HudButton color;
		protected HudButton style;
		protected HudButton anim;
		protected HudButton ping;
		protected HudButton back;
		// Визуальные настройки: тень, свой цвет, размер, непрозрачность
		protected HudButton shadowBtn;
		protected HudButton rgbModeBtn;
		protected HudButton lowFpsBtn;
		protected HudSlider scaleSlider;
		protected HudSlider alphaSlider;
		protected HudSlider rgbRSlider;
		protected HudSlider rgbGSlider;
		protected HudSlider rgbBSlider;
		protected HudButton gridBtn;
		/**
		 * Creation time that drives the slide-in animation in render.
		 */
		protected final long openMillis = System.currentTimeMillis();

		/**
		 * Index passed to every *ByType helper; each subclass returns a fixed value from 0 to 3.
		 */
		protected abstract int getHudType();

		/**
		 * Receives ids 0 to 6 from the grid buttons and forwards them in the subclass's own packet
		 * type.
		 */
		protected abstract void action(int id);

		protected abstract void updateButtonText();

		protected abstract String title();

		protected abstract void drawState(GuiGraphics g, int x, int y);

		protected HudSettingsScreen(T menu, Inventory inventory, Component title) {
			super(menu, inventory, title);
			this.entity = menu.entity;
			this.world = menu.world;
			this.x = menu.x;
			this.y = menu.y;
			this.z = menu.z;
			// Both inherited size fields are zeroed; all drawing and layout use panelLeft and
			// panelTop instead.
			this.f_97726_ = 0;
			this.f_97727_ = 0;
		}

		/**
		 * Rebuilds the labels of the shared buttons from the stored variables. render calls it
		 * after updateButtonText, so the disabled colour label set here replaces the subclass's
		 * colour label.
		 */
		protected void updateStyleAnimButtons() {
			var v = vars(this.entity);
			if (v == null)
				return;
			int type = this.getHudType();
			if (this.style != null)
				this.style.m_93666_(Component.m_237110_("gui.sic.style",
						styleName((int) styleByType(v, type))));
			if (this.anim != null)
				this.anim.m_93666_(Component.m_237110_("gui.sic.animations",
						Component.m_237115_(animByType(v, type) ? "gui.sic.on" : "gui.sic.off")));
			if (this.ping != null)
				this.ping.m_93666_(Component.m_237110_("gui.sic.ping",
						Component.m_237115_(v.hud_ping_visibility ? "gui.sic.on" : "gui.sic.off")));
			if (this.back != null)
				this.back.m_93666_(Component.m_237115_("gui.sic.back"));
			if (this.gridBtn != null)
				this.gridBtn.m_93666_(Component.m_237115_("gui.sic.btn.grid"));
			if (this.shadowBtn != null)
				this.shadowBtn.m_93666_(Component.m_237110_("gui.sic.shadow",
						Component.m_237115_(shadowByType(v, type) ? "gui.sic.on" : "gui.sic.off")));
			if (this.rgbModeBtn != null)
				this.rgbModeBtn.m_93666_(Component.m_237110_("gui.sic.rgb",
						Component.m_237115_(rgbModeByType(v, type) != 0 ? "gui.sic.on" : "gui.sic.off")));
			// Свой цвет и RGB взаимоисключающие
			if (this.color != null) {
				// Turning RGB mode off sets the button active again, and the next updateButtonText
				// call restores its normal label.
				boolean rgbOn = rgbModeByType(v, type) != 0;
				this.color.f_93623_ = !rgbOn;
				if (rgbOn)
					this.color.m_93666_(Component.m_237115_("gui.sic.color_disabled"));
			}
			if (this.lowFpsBtn != null)
				this.lowFpsBtn.m_93666_(Component.m_237110_("gui.sic.lowfps",
						Component.m_237115_(v.hud_lowfps_warn ? "gui.sic.on" : "gui.sic.off")));
		}

		/**
		 * Re-reads every slider from the variables on each frame, so changes from other buttons
		 * show up. Since stored values are integers, this also snaps a dragged slider to the step
		 * it last applied.
		 */
		protected void syncVisualSliders() {
			if (this.scaleSlider != null) {
				this.scaleSlider.syncFromVars();
				this.scaleSlider.m_5695_();
			}
			if (this.alphaSlider != null) {
				this.alphaSlider.syncFromVars();
				this.alphaSlider.m_5695_();
			}
			if (this.rgbRSlider != null) {
				this.rgbRSlider.syncFromVars();
				this.rgbRSlider.m_5695_();
			}
			if (this.rgbGSlider != null) {
				this.rgbGSlider.syncFromVars();
				this.rgbGSlider.m_5695_();
			}
			if (this.rgbBSlider != null) {
				this.rgbBSlider.syncFromVars();
				this.rgbBSlider.m_5695_();
			}
		}

		/**
		 * Sizes the panel to the screen minus 40 and centres it, never closer than 20 to the edge.
		 * For a 400x300 screen: panelW = 360, panelH = 260, left = max(20, 200 - 180) = 20, top =
		 * max(20, 150 - 130) = 20. Widget positions are in unscrolled coordinates; scrolling is
		 * applied later by translating drawing and mouse input.
		 */
		@Override
		protected void m_7856_() {
			super.m_7856_();
			// Панель не больше экрана с отступом 20; если не помещается — прокручиваем.
			this.panelW = Math.min(MAX_PANEL_W, this.f_96543_ - 40);
			this.panelH = Math.min(MAX_PANEL_H, this.f_96544_ - 40);
			int left = Math.max(SCROLL_MARGIN, this.f_96543_ / 2 - this.panelW / 2);
			int top = Math.max(SCROLL_MARGIN, this.f_96544_ / 2 - this.panelH / 2);
			Supplier<SicTheme> th = () -> theme(this.entity);
			// --- Основные кнопки: двухколоночная сетка (4 ряда: вкл. «Сетку») ---
			int gridX1 = left + 16;
			// Two columns inside 16-pixel margins with an 8-pixel gap; a 520-wide panel gives (520
			// - 40) / 2 = 240 per column.
			int gw = (this.panelW - 16 - 16 - 8) / 2;
			int gridX2 = gridX1 + gw + 8;
			this.panelLeft = left;
			this.panelTop = top;
			this.toggle = this.m_142416_(new HudButton(gridX1, top + 98, gw, 20, false,
					Component.m_237119_(), () -> this.action(0), th));
			this.position = this.m_142416_(new HudButton(gridX2, top + 98, gw, 20, false,
					Component.m_237119_(), () -> this.action(1), th));
			this.color = this.m_142416_(new HudButton(gridX1, top + 124, gw, 20, false,
					Component.m_237119_(), () -> this.action(2), th));
			this.style = this.m_142416_(new HudButton(gridX2, top + 124, gw, 20, false,
					Component.m_237119_(), () -> this.action(3), th));
			this.anim = this.m_142416_(new HudButton(gridX1, top + 150, gw, 20, false,
					Component.m_237119_(), () -> this.action(4), th));
			if (this.showPingButton()) {
				this.ping = this.m_142416_(new HudButton(gridX2, top + 150, gw, 20, false,
						Component.m_237119_(), () -> this.action(5), th));
			}
			// «Сетка позиции» — левый столбец, «Назад» — правый.
			this.gridBtn = this.m_142416_(new HudButton(gridX1, top + 176, gw, 20, false,
					Component.m_237119_(), () -> {
						Minecraft mc = Minecraft.m_91087_();
						if (mc.f_91080_ != null && this.entity != null)
							mc.m_91152_(new HudPositionScreen(
									this.entity, vars(this.entity), this.getHudType(), mc.f_91080_));
					}, th));
			// Styled as a danger button; id 6 goes to the server like the other grid buttons.
			this.back = this.m_142416_(new HudButton(gridX2, top + 176, gw, 20, true,
					Component.m_237115_("gui.sic.back"), () -> this.action(6), th));
			// --- Виджеты визуальной панели (высота 18, отступ 8): контент. ---
			int innerX = left + 24;
			int innerW = this.panelW - 48;
			int gap = 8;
			// Два ряда: размер и кнопки, затем непрозрачность и каналы цвета.
			int n1 = this.showPingButton() ? 4 : 3;
			int w1 = Math.max(60, (innerW - gap * (n1 - 1)) / n1);
			int n2 = 4;
			int w2 = Math.max(54, (innerW - gap * (n2 - 1)) / n2);
			this.scaleSlider = this.m_142416_(new HudSlider(innerX, top + 230, w1, 18, this.entity,
					this.getHudType(), 0, 0, th));
			// Flips shadow locally, then sends code 1 with 1 or 0. Visual message codes here: 0
			// scale, 1 shadow, 2 alpha, 3 colour, 4 RGB mode, 5 low-FPS warning.
			this.shadowBtn = this.m_142416_(new HudButton(innerX + (w1 + gap) * 1, top + 230, w1, 18,
					false, Component.m_237119_(), () -> {
						var v = vars(this.entity);
						if (v == null)
							return;
						boolean next = !shadowByType(v, this.getHudType());
						setShadowByType(v, this.getHudType(), next);
						ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(
								new UpdateHudVisualMessage(this.getHudType(),
										1, next ? 1 : 0));
					}, th));
			// Toggling RGB mode in either direction also resets the custom colour to white. Two
			// messages are sent, the mode (code 4) first and then the colour (code 3).
			this.rgbModeBtn = this.m_142416_(new HudButton(innerX + (w1 + gap) * 2, top + 230, w1, 18,
					false, Component.m_237119_(), () -> {
						var v = vars(this.entity);
						if (v == null)
							return;
						int next = rgbModeByType(v, this.getHudType()) != 0 ? 0 : 1;
						setRgbModeByType(v, this.getHudType(), next);
						setRgbByType(v, this.getHudType(), 0xFFFFFF);
						ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(
								new UpdateHudVisualMessage(this.getHudType(),
										4, next));
						ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(
								new UpdateHudVisualMessage(this.getHudType(),
										3, 0xFFFFFF));
					}, th));
			if (this.showPingButton()) {
				// Sent with type 0 instead of getHudType(); hud_lowfps_warn is a single field not
				// split by HUD type.
				this.lowFpsBtn = this.m_142416_(new HudButton(
						innerX + (w1 + gap) * 3, top + 230, w1, 18, false, Component.m_237119_(), () -> {
							var v = vars(this.entity);
							if (v == null)
								return;
							boolean next = !v.hud_lowfps_warn;
							v.hud_lowfps_warn = next;
							ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(
									new UpdateHudVisualMessage(0, 5,
											next ? 1 : 0));
						}, th));
			}
			this.alphaSlider = this.m_142416_(new HudSlider(innerX, top + 260, w2, 18, this.entity,
					this.getHudType(), 2, 0, th));
			this.rgbRSlider = this.m_142416_(new HudSlider(innerX + (w2 + gap) * 1, top + 260, w2, 18,
					this.entity, this.getHudType(), 3, 0, th));
			this.rgbGSlider = this.m_142416_(new HudSlider(innerX + (w2 + gap) * 2, top + 260, w2, 18,
					this.entity, this.getHudType(), 3, 1, th));
			this.rgbBSlider = this.m_142416_(new HudSlider(innerX + (w2 + gap) * 3, top + 260, w2, 18,
					this.entity, this.getHudType(), 3, 2, th));
			// Clamps the scroll after a resize to SCROLL_CONTENT_H minus the visible height. A
			// 336-high panel shows 226 pixels, so the maximum is 0; a 200-high panel shows 90, so
			// the maximum is 130.
			this.scrollOffset = Mth.m_14045_(this.scrollOffset, 0,
					Math.max(0, SCROLL_CONTENT_H - (this.panelH - 98 - 12)));
			this.updateButtonText();
		}

		// Полная высота прокручиваемого содержимого.
		private static final int SCROLL_CONTENT_H = 220;

		/**
		 * Drawing order: whole-panel slide translation, fixed header and status card, then the
		 * scrolled area (translated, scissored, with widgets drawn using a shifted mouse Y), then
		 * the scroll bar. Labels and sliders are refreshed last, so changes show on the next
		 * frame.
		 */
		@Override
		public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
			int left = this.panelLeft;
			int top = this.panelTop;
			SicTheme th = theme(this.entity);
			// Animation lasts 320 ms. At 160 ms the eased value is 0.875, leaving a slide offset
			// of 5.75 by 4.5 pixels.
			float e = easeOutCubic(Math.min(1.0F, (System.currentTimeMillis() - this.openMillis) / 320.0F));
			float slideX = (1.0F - e) * 46.0F;
			float slideY = (1.0F - e) * 36.0F;
			g.m_280168_().m_85836_();
			g.m_280168_().m_252880_(slideX, slideY, 0);
			panel(g, left, top, this.panelW, this.panelH, th.panel(), th.panelBorder());
			// Фиксированная шапка (не скроллится)
			label(g, this.f_96541_, t("gui.sic.brand"), left + 16, top + 12, th.accent());
			label(g, this.f_96541_, this.title(), left + 16, top + 28, th.warn());
			// Accent underline that grows from 0 to 52 pixels as the animation completes.
			g.m_280509_(left + 16, top + 42, left + 16 + (int) (52.0F * e), top + 43, th.accent());
			// Карточка статуса
			panel(g, left + 16, top + 50, this.panelW - 32, 42, th.card(), th.cardBorder());
			this.drawState(g, left + 22, top + 56);
			// Живое превью HUD — рисуем используемый стиль настроек в правой части карточки.
			var pv = vars(this.entity);
			if (pv != null)
				CoordinatesIndicatorOverlay
						.renderPreview(g, pv, this.getHudType(), left + this.panelW - 36 - 80, top + 59);
			// Зона прокрутки: содержимое сдвигается на scrollOffset и обрезается по панели;
			// полоса видна, только когда прокрутка не нулевая.
			boolean canScroll = this.scrollOffset > 0;
			int contentTop = top + 98;
			g.m_280168_().m_85836_();
			g.m_280168_().m_252880_(0, -this.scrollOffset, 0);
			// Clips scrolled content to the area between the header and the panel bottom;
			// m_280618_ below closes this clip before the pose is popped.
			g.m_280588_(left, contentTop, left + this.panelW, top + this.panelH);
			label(g, this.f_96541_, t("gui.sic.hint.grid"), left + 22, top + 202, th.muted());
			panel(g, left + 16, top + 214, this.panelW - 32, 104, th.card(), th.cardBorder());
			label(g, this.f_96541_, t("gui.sic.section.appearance"), left + 24, top + 220, th.accent());
			// Превью своего цвета — справа от подписи секции.
			boolean rgbOn = pv != null && rgbModeByType(pv, this.getHudType()) != 0;
			if (rgbOn)
				label(g, this.f_96541_, String.format("#%06X", (int) rgbByType(pv, this.getHudType())),
						left + this.panelW - 40 - 64, top + 221, th.success());
			// Мышь в координатах прокрутки → виджеты попадают куда надо.
			super.m_88315_(g, mouseX, mouseY + this.scrollOffset, partialTicks);
			g.m_280618_();
			g.m_280168_().m_85849_();
			if (canScroll) {
				int ch = this.contentH();
				int barX = left + this.panelW - 4;
				// Thumb height is proportional to the visible share of SCROLL_CONTENT_H, but never
				// shorter than 16 pixels.
				int barH = Math.max(16, ch * ch / SCROLL_CONTENT_H);
				// The floor of 1 keeps the division below from dividing by zero.
				int maxScroll = Math.max(1, SCROLL_CONTENT_H - ch);
				int barY = contentTop + Math.min(ch - barH, (int) ((ch - barH) * (float) this.scrollOffset / maxScroll));
				g.m_280509_(barX, contentTop, barX + 2, top + this.panelH, 0x55000000);
				g.m_280509_(barX, barY, barX + 2, barY + barH, 0xFF9AA0B4);
			}
			g.m_280168_().m_85849_();
			// updateButtonText must run before updateStyleAnimButtons so the disabled colour label
			// is the one that remains.
			this.updateButtonText();
			this.updateStyleAnimButtons();
			this.syncVisualSliders();
			this.m_280072_(g, mouseX, mouseY);
		}

		/**
		 * Visible scroll height: panel height minus the 98-pixel header and 12 pixels of bottom
		 * padding, never negative.
		 */
		private int contentH() {
			return Math.max(0, this.panelH - 98 - 12);
		}

		/**
		 * The wheel scrolls only when the pointer is inside the panel and the content is taller
		 * than the visible area; otherwise the event passes to the default handling. Each notch
		 * moves 12 pixels, and a positive delta moves toward the top.
		 */
		@Override
		public boolean m_6050_(double mouseX, double mouseY, double delta) {
			if (mouseX < this.panelLeft || mouseX > this.panelLeft + this.panelW || mouseY < this.panelTop
					|| mouseY > this.panelTop + this.panelH)
				return super.m_6050_(mouseX, mouseY, delta);
			int maxScroll = Math.max(0, SCROLL_CONTENT_H - this.contentH());
			if (maxScroll <= 0)
				return super.m_6050_(mouseX, mouseY, delta);
			int step = delta > 0 ? -12 : 12;
			this.scrollOffset = Mth.m_14045_(this.scrollOffset + step, 0, maxScroll);
			return true;
		}

		@Override
		public boolean m_6375_(double mouseX, double mouseY, int button) {
			// Clicks are shifted by the same offset the content was translated by, so they land on
			// the widget drawn under the pointer.
			return super.m_6375_(mouseX, mouseY + this.scrollOffset, button);
		}

		@Override
		public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
			// Сначала перетаскивание получает фокусный виджет, затем обычная обработка.
			var focused = this.m_7222_();
			// A drag with button 0 goes to the focused widget first, so a slider keeps tracking
			// the mouse even after the pointer leaves it.
			if (focused != null && button == 0
					&& focused.m_7979_(mouseX, mouseY + this.scrollOffset, button, dragX, dragY))
				return true;
			return super.m_7979_(mouseX, mouseY + this.scrollOffset, button, dragX, dragY);
		}

		@Override
		public boolean m_6348_(double mouseX, double mouseY, int button) {
			return super.m_6348_(mouseX, mouseY + this.scrollOffset, button);
		}

		/**
		 * Left empty so nothing from the container's default background is drawn behind the custom
		 * panel.
		 */
		@Override
		protected void m_7286_(GuiGraphics g, float partialTicks, int mouseX, int mouseY) {
		}

		/**
		 * Left empty so the container's default title and inventory labels are not drawn.
		 */
		@Override
		protected void m_280003_(GuiGraphics g, int x, int y) {
		}

		/**
		 * Any menu state update from elsewhere just refreshes the button labels.
		 */
		@Override
		public void updateMenuState(int elementType, String name, Object state) {
			this.updateButtonText();
		}

		@Override
		public boolean m_7933_(int key, int scanCode, int modifiers) {
			// Key code 256 is GLFW's Escape; it calls the player's m_6915_ instead of the default
			// close handling.
			if (key == 256) {
				this.f_96541_.f_91074_.m_6915_();
				return true;
			}
			return super.m_7933_(key, scanCode, modifiers);
		}
	}

	/**
	 * Top-level panel of a fixed 300x192 size, with a theme button, one button per HUD type and a
	 * close button.
	 */
	public static class SimpleIndicatorCoordinatesGuiScreen
			extends AbstractContainerScreen<ForgesimpleindicatorcoordinatesModMenus.SimpleIndicatorCoordinatesGuiMenu>
			implements ForgesimpleindicatorcoordinatesModMenus.ScreenAccessor {
		private final Player entity;
		private final Level world;
		private final int x;
		private final int y;
		private final int z;
		private HudButton themeBtn;
		private final long openMillis = System.currentTimeMillis();

		public SimpleIndicatorCoordinatesGuiScreen(ForgesimpleindicatorcoordinatesModMenus.SimpleIndicatorCoordinatesGuiMenu menu,
				Inventory inventory, Component title) {
			super(menu, inventory, title);
			this.entity = menu.entity;
			this.world = menu.world;
			this.x = menu.x;
			this.y = menu.y;
			this.z = menu.z;
			this.f_97726_ = 0;
			this.f_97727_ = 0;
		}

		@Override
		protected void m_7856_() {
			super.m_7856_();
			// Panel is centred and never closer than 20 to the edge. render recomputes the same
			// position, so both formulas must stay in step.
			int left = Math.max(20, this.f_96543_ / 2 - 150);
			int top = Math.max(20, this.f_96544_ / 2 - 96);
			Supplier<SicTheme> th = () -> theme(this.entity);
			// Starts with an empty label; render sets the theme name on every frame.
			this.themeBtn = this.m_142416_(new HudButton(left + 14, top + 44, 272, 18, false,
					Component.m_237119_(), this::cycleTheme, th));
			// Ids 0 to 3 match the getHudType values of the per-type screens; the server decides
			// what to open.
			this.m_142416_(new HudButton(left + 14, top + 68, 272, 18, false,
					Component.m_237115_("gui.sic.btn.coordinates"), () -> this.open(0), th));
			this.m_142416_(new HudButton(left + 14, top + 90, 272, 18, false,
					Component.m_237115_("gui.sic.btn.direction"), () -> this.open(1), th));
			this.m_142416_(new HudButton(left + 14, top + 112, 272, 18, false,
					Component.m_237115_("gui.sic.btn.time"), () -> this.open(2), th));
			this.m_142416_(new HudButton(left + 14, top + 134, 272, 18, false,
					Component.m_237115_("gui.sic.btn.fps"), () -> this.open(3), th));
			this.m_142416_(new HudButton(left + 14, top + 160, 272, 18, true,
					Component.m_237115_("gui.sic.close"), () -> this.f_96541_.f_91074_.m_6915_(), th));
		}

		/**
		 * Advances the local index with wrap-around so the new theme shows at once, then sends id
		 * 4. The packet is sent even when the variables are missing.
		 */
		private void cycleTheme() {
			var v = vars(this.entity);
			if (v != null)
				v.hud_theme = Math.floorMod((int) v.hud_theme + 1, SicThemeConfig.themes(this.entity).length);
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER
					.sendToServer(new SimpleIndicatorCoordinatesGuiButtonMessage(4, x, y, z));
		}

		private void open(int id) {
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER
					.sendToServer(new SimpleIndicatorCoordinatesGuiButtonMessage(id, x, y, z));
		}

		@Override
		public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
			int left = Math.max(20, this.f_96543_ / 2 - 150);
			int top = Math.max(20, this.f_96544_ / 2 - 96);
			SicTheme th = theme(this.entity);
			var v = vars(this.entity);
			// Wrapped the same way as theme(), so the name matches the palette being drawn.
			int themeIdx = v != null ? Math.floorMod((int) v.hud_theme, SicThemeConfig.themes(this.entity).length) : 0;
			this.themeBtn.m_93666_(Component.m_237110_("gui.sic.theme", themeName(themeIdx, this.entity)));
			// Same slide-in as the settings screens, over 300 ms instead of 320.
			float e = easeOutCubic(Math.min(1.0F, (System.currentTimeMillis() - this.openMillis) / 300.0F));
			float slideX = (1.0F - e) * 46.0F;
			float slideY = (1.0F - e) * 36.0F;
			g.m_280168_().m_85836_();
			g.m_280168_().m_252880_(slideX, slideY, 0);
			panel(g, left, top, 300, 192, th.panel(), th.panelBorder());
			label(g, this.f_96541_, t("gui.sic.brand"), left + 14, top + 10, th.accent());
			label(g, this.f_96541_, t("gui.sic.panel.title"), left + 14, top + 24, th.title());
			g.m_280509_(left + 14, top + 34, left + 14 + (int) (52.0F * e), top + 35, th.accent());
			label(g, this.f_96541_, t("gui.sic.panel.hint"), left + 14, top + 180, th.muted());
			super.m_88315_(g, mouseX, mouseY, partialTicks);
			g.m_280168_().m_85849_();
			this.m_280072_(g, mouseX, mouseY);
		}

		@Override
		protected void m_7286_(GuiGraphics g, float partialTicks, int mouseX, int mouseY) {
		}

		@Override
		protected void m_280003_(GuiGraphics g, int x, int y) {
		}

		@Override
		public void updateMenuState(int elementType, String name, Object state) {
		}
	}

	/**
	 * Settings for HUD type 0, whose grid button ids go out in CoordinatesSettingsButtonMessage.
	 */
	public static class CoordinatesSettingsScreen
			extends HudSettingsScreen<ForgesimpleindicatorcoordinatesModMenus.CoordinatesSettingsMenu> {
		public CoordinatesSettingsScreen(ForgesimpleindicatorcoordinatesModMenus.CoordinatesSettingsMenu menu,
				Inventory inventory, Component title) {
			super(menu, inventory, title);
		}

		@Override
		protected int getHudType() {
			return 0;
		}

		@Override
		protected void action(int id) {
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER
					.sendToServer(new CoordinatesSettingsButtonMessage(id, x, y, z));
		}

		/**
		 * Relies on init having created toggle, position and color; with RGB mode on, the colour
		 * label set here is replaced in the same frame.
		 */
		@Override
		protected void updateButtonText() {
			var v = vars(this.entity);
			if (v == null)
				return;
			this.toggle.m_93666_(Component.m_237110_("gui.sic.visibility",
					Component.m_237115_(v.hud_visibility ? "gui.sic.on" : "gui.sic.off")));
			this.position
					.m_93666_(Component.m_237110_("gui.sic.position", rawPositionName((int) v.hud_position)));
			// Cycles through all seven colour names.
			this.color.m_93666_(Component.m_237110_("gui.sic.color", colorName((int) v.hud_color, 7)));
		}

		@Override
		protected String title() {
			return t("gui.sic.title.coords");
		}

		@Override
		protected void drawState(GuiGraphics g, int x, int y) {
			var v = vars(this.entity);
			if (v == null)
				return;
			label(g, this.f_96541_, t("gui.sic.status", t(v.hud_visibility ? "gui.sic.enabled" : "gui.sic.disabled")), x,
					y, v.hud_visibility ? theme(this.entity).success() : theme(this.entity).danger());
			label(g, this.f_96541_, t("gui.sic.position", rawPositionName((int) v.hud_position)), x, y + 16,
					theme(this.entity).text());
		}
	}

	/**
	 * Settings for HUD type 1; the status line shows the direction the player currently faces.
	 */
	public static class DirectionSettingsScreen
			extends HudSettingsScreen<ForgesimpleindicatorcoordinatesModMenus.DirectionSettingsMenu> {
		public DirectionSettingsScreen(ForgesimpleindicatorcoordinatesModMenus.DirectionSettingsMenu menu,
				Inventory inventory, Component title) {
			super(menu, inventory, title);
		}

		@Override
		protected int getHudType() {
			return 1;
		}

		@Override
		protected void action(int id) {
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER
					.sendToServer(new DirectionSettingsButtonMessage(id, x, y, z));
		}

		@Override
		protected void updateButtonText() {
			var v = vars(this.entity);
			if (v == null)
				return;
			this.toggle.m_93666_(Component.m_237110_("gui.sic.visibility",
					Component.m_237115_(v.hud_visibility_direction ? "gui.sic.on" : "gui.sic.off")));
			this.position.m_93666_(
					Component.m_237110_("gui.sic.position", rawPositionName((int) v.hud_position_direction)));
			// Passes 6, so the direction colour cycles through the first six names only and purple
			// never appears.
			this.color.m_93666_(
					Component.m_237110_("gui.sic.color", colorName((int) v.hud_color_direction, 6)));
		}

		@Override
		protected String title() {
			return t("gui.sic.title.direction");
		}

		@Override
		protected void drawState(GuiGraphics g, int x, int y) {
			var v = vars(this.entity);
			if (v == null)
				return;
			label(g, this.f_96541_,
					t("gui.sic.status",
							t(v.hud_visibility_direction ? "gui.sic.enabled" : "gui.sic.disabled")),
					x, y,
					v.hud_visibility_direction ? theme(this.entity).success()
							: theme(this.entity).danger());
			// The facing name from m_122433_ is upper-cased for display.
			label(g, this.f_96541_, t("gui.sic.looking", this.entity.m_6350_().m_122433_().toUpperCase()), x, y + 16,
					theme(this.entity).text());
		}
	}

	/**
	 * Settings for HUD type 2; the status line shows the level time in ticks.
	 */
	public static class TimeSettingsScreen
			extends HudSettingsScreen<ForgesimpleindicatorcoordinatesModMenus.TimeSettingsMenu> {
		public TimeSettingsScreen(ForgesimpleindicatorcoordinatesModMenus.TimeSettingsMenu menu, Inventory inventory,
				Component title) {
			super(menu, inventory, title);
		}

		@Override
		protected int getHudType() {
			return 2;
		}

		@Override
		protected void action(int id) {
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER
					.sendToServer(new TimeSettingsButtonMessage(id, x, y, z));
		}

		@Override
		protected void updateButtonText() {
			var v = vars(this.entity);
			if (v == null)
				return;
			this.toggle.m_93666_(Component.m_237110_("gui.sic.visibility",
					Component.m_237115_(v.hud_visibility_time ? "gui.sic.on" : "gui.sic.off")));
			this.position
					.m_93666_(Component.m_237110_("gui.sic.position", rawPositionName((int) v.hud_position_time)));
			this.color.m_93666_(Component.m_237110_("gui.sic.color", colorName((int) v.hud_color_time, 7)));
		}

		@Override
		protected String title() {
			return t("gui.sic.title.time");
		}

		@Override
		protected void drawState(GuiGraphics g, int x, int y) {
			var v = vars(this.entity);
			if (v == null)
				return;
			// The value from m_8044_ is wrapped into 0..23999, so 30000 is shown as 6000.
			long ticks = Math.floorMod(this.entity.m_9236_().m_8044_(), 24000L);
			label(g, this.f_96541_,
					t("gui.sic.status",
							t(v.hud_visibility_time ? "gui.sic.enabled" : "gui.sic.disabled")),
					x, y,
					v.hud_visibility_time ? theme(this.entity).success()
							: theme(this.entity).danger());
			label(g, this.f_96541_, t("gui.sic.ticks", ticks), x, y + 16, theme(this.entity).text());
		}
	}

	/**
	 * Settings for HUD type 3; the only screen that enables the ping and low-FPS buttons.
	 */
	public static class FpsSettingsScreen
			extends HudSettingsScreen<ForgesimpleindicatorcoordinatesModMenus.FpsSettingsMenu> {
		public FpsSettingsScreen(ForgesimpleindicatorcoordinatesModMenus.FpsSettingsMenu menu, Inventory inventory,
				Component title) {
			super(menu, inventory, title);
		}

		@Override
		protected int getHudType() {
			return 3;
		}

		@Override
		protected boolean showPingButton() {
			return true;
		}

		@Override
		protected void action(int id) {
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER
					.sendToServer(new FpsSettingsButtonMessage(id, x, y, z));
		}

		@Override
		protected void updateButtonText() {
			var v = vars(this.entity);
			if (v == null)
				return;
			this.toggle.m_93666_(Component.m_237110_("gui.sic.visibility",
					Component.m_237115_(v.hud_visibility_fps ? "gui.sic.on" : "gui.sic.off")));
			this.position.m_93666_(Component.m_237110_("gui.sic.position", rawPositionName((int) v.hud_position_fps)));
			this.color.m_93666_(Component.m_237110_("gui.sic.color", colorName((int) v.hud_color_fps, 7)));
		}

		@Override
		protected String title() {
			return t("gui.sic.title.fps");
		}

		@Override
		protected void drawState(GuiGraphics g, int x, int y) {
			var v = vars(this.entity);
			if (v == null)
				return;
			label(g, this.f_96541_,
					t("gui.sic.status",
							t(v.hud_visibility_fps ? "gui.sic.enabled" : "gui.sic.disabled")),
					x, y,
					v.hud_visibility_fps ? theme(this.entity).success()
							: theme(this.entity).danger());
			Minecraft mc = Minecraft.m_91087_();
			// The frame rate is clamped so a negative value shows as 0.
			int fps = Math.max(0, mc.m_260875_());
			// Пинг в мс по списку игроков; «--», если запись не найдена.
			String pingTxt = v.hud_ping_visibility ? t("gui.sic.ping_on") : t("gui.sic.ping_off");
			// The lookup runs only when ping display is on and both the connection and the local
			// player exist; otherwise the plain on/off text stays.
			if (v.hud_ping_visibility && mc.m_91403_() != null && mc.f_91074_ != null) {
				var info = mc.m_91403_().m_104949_(mc.f_91074_.m_20148_());
				int ping = info != null ? info.m_105330_() : -1;
				pingTxt = t("gui.sic.ping_ms", ping >= 0 ? ping + "" : "--");
			}
			label(g, this.f_96541_, t("gui.sic.fpsstatus", fps, pingTxt), x, y + 16, theme(this.entity).text());
		}
	}
}
