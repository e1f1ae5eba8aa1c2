/*
 * Tests the theme file kept under config in the temporary directory, calling the private static
 * reload and themes methods of SicThemeConfig by reflection. A missing file gets the sample
 * written, a file of one's own replaces the sample, and a broken file falls back to PALETTES. The
 * player's hud_theme picks the theme, which is checked through the theme button's label.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesModScreens.SicTheme;

class ThemeTest {
	private static final List<String> COLOURS = List.of("panel", "panelBorder", "card", "cardBorder", "accent", "title", "text",
			"muted", "success", "danger", "warn", "btn", "btnHover", "btnEdge", "dangerBtn", "dangerBtnHover", "dangerEdge");

	@TempDir
	Path dir;

	/**
	 * Calls a static method on the nested SicThemeConfig; a method with parameters gets one null
	 * argument, so themes is called with no player.
	 */
	private static Object config(String method, Class<?>... parameters) throws Exception {
		Method m = Class.forName(ForgesimpleindicatorcoordinatesModScreens.class.getName() + "$SicThemeConfig").getDeclaredMethod(method, parameters);
		m.setAccessible(true);
		return m.invoke(null, parameters.length == 0 ? new Object[0] : new Object[] {null});
	}

	/** Rereads the theme file, as the mod's own reload does. */
	private static SicTheme[] reload() throws Exception {
		config("reload");
		return (SicTheme[]) config("themes", Player.class);
	}

	/**
	 * One theme object in JSON, with the given name and the same value for all 17 colours.
	 */
	private static String theme(String name, String colour) {
		return COLOURS.stream().map(c -> "\"" + c + "\": \"" + colour + "\"").collect(Collectors.joining(", ", "{\"name\": \"" + name + "\", ", "}"));
	}

	private Path file() {
		return dir.resolve("config/forgesimpleindicatorcoordinates-themes.json");
	}

	/** Later tests start from the sample themes again. */
	@AfterEach
	void backToTheSample() throws Exception {
		Files.deleteIfExists(file());
		reload();
	}

	@Test
	void firstUseWritesTheSampleAndAThemeFileOfOnesOwnIsUsed() throws Exception {
		Game game = new Game(dir);
		SicTheme[] sample = reload();
		assertTrue(Files.exists(file()));
		assertEquals(List.of("gui.sic.theme.night", "gui.sic.theme.neon", "gui.sic.theme.ocean", "gui.sic.theme.light"),
				Arrays.stream(sample).map(SicTheme::key).toList());
		Files.writeString(file(), "[" + theme("Mine", "#112233") + "]");
		// Six hex digits after # gain full alpha: #112233 reads as 0xFF112233.
		assertEquals(0xFF112233, reload()[0].panel());
		game.run("cmd sic");
		game.widget("Theme: Mine");
	}

	@Test
	void brokenFilesFallBackNonObjectsAreSkippedAndIndicesWrap() throws Exception {
		Game game = new Game(dir);
		Field palettes = ForgesimpleindicatorcoordinatesModScreens.class.getDeclaredField("PALETTES");
		palettes.setAccessible(true);
		reload();
		Files.writeString(file(), "[{\"name\": ");
		// Truncated JSON makes themes return the very PALETTES array.
		assertSame(palettes.get(null), reload());
		// Only the two objects become themes; the number and the string are skipped, and both the
		// 0x and the # colour forms are accepted.
		Files.writeString(file(), "[1, \"two\", " + theme("A", "0xFF000000") + ", " + theme("B", "#FF000000") + "]");
		assertEquals(List.of("A", "B"), Arrays.stream(reload()).map(SicTheme::name).toList());
		// Index 5 over two themes wraps to 5 mod 2 = 1, the second theme, B.
		game.server().hud_theme = 5;
		game.server().markSyncDirty();
		game.run("cmd sic");
		game.widget("Theme: B");
	}
}
