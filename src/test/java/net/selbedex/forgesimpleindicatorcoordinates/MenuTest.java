/*
 * Drives a simulated game through Game with typed commands, key codes, button clicks and scrolls.
 * It checks which screen is open and what the menu buttons and sliders write into the
 * PlayerVariables copies that Game returns for the server and the client. Each test builds its own
 * Game in a fresh JUnit temporary directory. Settings are compared field by field through
 * Game.fields, so a button that touches the wrong field shows up as an extra changed name.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables.PlayerVariables;

class MenuTest {
	@TempDir
	Path dir;

	@Test
	void sicCommandKeyKAndKeyNOpenTheMainMenu() throws Exception {
		Game game = new Game(dir);
		assertTrue(game.run("cmd sic").contains("screen: SimpleIndicatorCoordinatesGuiScreen"));
		// 256 is the GLFW code for Escape, and 75 and 78 are those for K and N, so each key line
		// closes or reopens the main menu.
		game.run("key 256");
		assertEquals("none", game.screenName());
		game.run("key 75");
		assertEquals("SimpleIndicatorCoordinatesGuiScreen", game.screenName());
		game.run("key 256", "key 78");
		assertEquals("SimpleIndicatorCoordinatesGuiScreen", game.screenName());
	}

	@Test
	void mainMenuOpensEachSettingsScreenCyclesTheThemeAndCloses() throws Exception {
		Game game = new Game(dir);
		for (String[] button : new String[][] {{"Coordinates", "CoordinatesSettingsScreen"},
				{"Direction", "DirectionSettingsScreen"}, {"Time", "TimeSettingsScreen"}, {"FPS and ping", "FpsSettingsScreen"}}) {
			game.run("cmd sic");
			game.click(button[0]);
			assertEquals(button[1], game.screenName());
		}
		game.run("cmd sic");
		game.click("Theme:");
		// One click on the theme button must move hud_theme to 1.0 on both copies.
		assertEquals(1.0, game.server().hud_theme);
		assertEquals(1.0, game.client().hud_theme);
		game.click("Close");
		assertEquals("none", game.screenName());
		assertNull(game.host.player().f_36096_);
	}

	@Test
	void settingsButtonsChangeTheirOwnBoxOnServerAndClientThenBackAndEscape() throws Exception {
		Game game = new Game(dir);
		// The second string is the suffix on that screen's field names; the coordinates screen
		// uses the bare names such as hud_color.
		for (String[] screen : new String[][] {{"Coordinates", ""}, {"Direction", "_direction"}, {"Time", "_time"},
				{"FPS and ping", "_fps"}}) {
			game.run("cmd sic");
			game.click(screen[0]);
			Map<String, Object> before = Game.fields(game.server());
			for (String button : List.of("Shown:", "Position:", "Colour:", "Style:", "Animations:"))
				game.click(button);
			Map<String, Object> after = Game.fields(game.server());
			// Names of fields whose value differs after the five clicks; it must equal exactly the
			// five suffixed names, so a button writing another screen's field fails.
			Set<String> changed = after.keySet().stream().filter(k -> !after.get(k).equals(before.get(k))).collect(Collectors.toSet());
			assertEquals(Set.of("hud_visibility", "hud_position", "hud_color", "hud_style", "hud_anim").stream()
					.map(f -> f + screen[1]).collect(Collectors.toSet()), changed, screen[0]);
			// After the clicks the client copy must hold the same values as the server copy.
			assertEquals(after, Game.fields(game.client()));
		}
		game.click("Ping:");
		assertTrue(game.server().hud_ping_visibility);
		assertTrue(game.client().hud_ping_visibility);
		game.click("Back");
		assertEquals("SimpleIndicatorCoordinatesGuiScreen", game.screenName());
		// Back reaches the main menu; opening Time and pressing Escape there must close every
		// screen.
		game.click("Time");
		game.run("key 256");
		assertEquals("none", game.screenName());
	}

	@Test
	void appearanceControlsReachTheServerAndSlidersMapBothWays() throws Exception {
		Game game = new Game(dir);
		game.run("cmd sic");
		game.click("FPS and ping");
		for (int i = 0; i < 11; i++)
			game.run("scroll 200 150 -1");
		// Scrolled to the bottom: 220 of content, 90 of them visible. Each slider is clicked in its middle.
		int scrolled = 130;
		game.click("Scale:", scrolled);
		game.click("Opacity:", scrolled);
		game.click("Shadow:", scrolled);
		game.click("Low FPS:", scrolled);
		game.click("RGB:", scrolled);
		PlayerVariables server = game.server();
		// In the stub slider a click in the middle gives exactly 0.5, since (w/2 - 4) / (w - 8) is
		// one half for any width w; that half must map to a scale of 200 and an opacity of 143.
		assertEquals(200.0, server.hud_scale_fps);
		assertEquals(143.0, server.hud_alpha_fps);
		assertFalse(server.hud_shadow_fps);
		assertFalse(server.hud_lowfps_warn);
		assertEquals(1.0, server.hud_rgb_mode_fps);
		assertEquals(0xFFFFFF, (int) server.hud_rgb_fps);
		game.click("R:", scrolled);
		// A middle click on the R slider sets the red byte to 0x80 (128) and leaves green and blue
		// at 0xFF.
		assertEquals(0x80FFFF, (int) server.hud_rgb_fps);
		game.click("G:", scrolled);
		game.click("B:", scrolled);
		assertEquals(0x808080, (int) server.hud_rgb_fps);
		// Read back from the settings, the sliders stand where they were put.
		for (String label : List.of("Scale: x2.0", "Opacity: 143", "R: 128", "G: 128", "B: 128"))
			game.widget(label);
	}

	@Test
	void menuStateIsStoredAndItsMessageCarriesEachType() throws Exception {
		Game game = new Game(dir);
		game.run("cmd sic");
		var menu = (ForgesimpleindicatorcoordinatesModMenus.BaseMenu) game.host.minecraft.f_91074_.f_36096_;
		var serverMenu = (ForgesimpleindicatorcoordinatesModMenus.BaseMenu) game.host.player().f_36096_;
		menu.sendMenuStateUpdate(game.host.minecraft.f_91074_, 2, "mode", 7, true);
		serverMenu.sendMenuStateUpdate(game.host.player(), 1, "count", 3, false);
		// Each value stands on both sides.
		for (var m : List.of(menu, serverMenu))
			assertEquals(List.of(7, 3), List.of(m.getMenuState(2, "mode", 0), m.getMenuState(1, "count", 0)));
		// Round trip through a buffer for each value kind the message carries: boolean, int,
		// double and String.
		for (Object value : List.of(true, 3, 2.5, "text")) {
			FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
			MenuStateUpdateMessage.buffer(new MenuStateUpdateMessage(1, "name", value), buffer);
			MenuStateUpdateMessage back = new MenuStateUpdateMessage(buffer);
			assertEquals(List.of(1, "name", value), List.of(back.elementType, back.name, back.elementState));
		}
	}

	@Test
	void menuStateKeepsFiveKeysOverwritesOneAndGivesTheDefaultForAnotherType() throws Exception {
		Game game = new Game(dir);
		game.run("cmd sic");
		var menu = (ForgesimpleindicatorcoordinatesModMenus.BaseMenu) game.host.minecraft.f_91074_.f_36096_;
		// Six distinct keys in the "type:name" form; the size of 5 and the missing 0:k5 show that
		// the sixth is refused rather than evicting an older one.
		for (int i = 0; i < 6; i++)
			menu.menuState.put("0:k" + i, "v" + i);
		assertEquals(5, menu.menuState.size());
		assertFalse(menu.menuState.containsKey("0:k5"));
		menu.menuState.put("0:k0", "new");
		assertEquals("new", menu.getMenuState(0, "k0", "default"));
		// 0:k1 holds the String "v1", which does not match the Integer default, so the default 4
		// comes back.
		assertEquals(4, menu.getMenuState(0, "k1", 4));
		// An unknown type tag decodes as no value.
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer()).writeInt(1);
		buffer.m_130070_("name");
		buffer.writeInt(7);
		assertNull(new MenuStateUpdateMessage(buffer).elementState);
	}
}
