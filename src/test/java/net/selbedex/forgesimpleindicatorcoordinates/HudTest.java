/*
 * Drives the mod through the example host: teleports, sets time, fps and ping, opens settings
 * screens and drags boxes, then checks the HUD text, box positions and the player settings on
 * server and client copies. Tests also call CoordinatesIndicatorOverlay directly with a fixed 427
 * by 240 screen, so layout numbers can be checked without a frame. Each test gets a fresh host in
 * its own temporary game folder, so no saved player carries between tests.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.client.screens.CoordinatesIndicatorOverlay;
import net.selbedex.forgesimpleindicatorcoordinates.client.screens.CoordinatesIndicatorOverlay.HudBox;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables.PlayerVariables;

class HudTest {
	/**
	 * Screen size passed to getBox, resolvePlacement and the test's own GuiGraphics; the pixel
	 * numbers below depend on it.
	 */
	private static final int W = 427, H = 240;

	@TempDir
	Path dir;

	private static List<String> texts(GuiGraphics g) {
		return g.texts.stream().map(GuiGraphics.Text::text).toList();
	}

	@Test
	void hudDrawsEachBoxAndNothingWhileAScreenIsOpen() throws Exception {
		Game game = new Game(dir);
		game.run("tp 10.4 64 -5.6 90");
		// The first drawn string is the coordinates box; the expected text shows 10.4 shown as 10
		// and -5.6 as -6.
		GuiGraphics.Text coords = game.host.frame(null).texts.get(0);
		assertEquals("Coords: X:10 Y:64 Z:-6", coords.text());
		assertTrue(coords.x() < 20 && coords.y() < 40, "top left: " + coords);
		PlayerVariables server = game.server();
		// Changed on the server copy, then marked dirty; the expected texts after the next lines
		// show the changes reach the drawn HUD.
		server.hud_visibility_direction = server.hud_visibility_time = server.hud_visibility_fps = server.hud_ping_visibility = true;
		server.markSyncDirty();
		game.run("time 13500", "fps 25", "ping 42");
		assertEquals(List.of("Coords: X:10 Y:64 Z:-6", "Facing: West (90°)", "Time: Night 19:30", "FPS: 25 | Ping: 42 ms"),
				texts(game.host.frame(null)));
		game.run("cmd sic");
		// With a screen open, frame draws the screen and not the HUD, so no "Coords:" text
		// appears.
		assertFalse(texts(game.host.frame(null)).stream().anyMatch(t -> t.startsWith("Coords:")));
	}

	@Test
	void gridDragPlacesTheBoxOnBothSidesAndAutoPutsItBack() throws Exception {
		Game game = new Game(dir);
		game.run("cmd sic");
		game.click("Coordinates");
		game.click("Position grid");
		assertEquals("HudPositionScreen", game.screenName());
		game.run("drag 10 10 200 100");
		for (PlayerVariables vars : List.of(game.server(), game.client()))
			assertArrayEquals(new double[] {4, 196, 96}, new double[] {vars.hud_position, vars.hud_x, vars.hud_y});
		game.click("Auto");
		assertEquals("CoordinatesSettingsScreen", game.screenName());
		assertEquals(0.0, game.server().hud_position);
		assertEquals(0.0, game.client().hud_position);
	}

	@Test
	void boxesOfACornerStackAndBottomCornersStackUpward() throws Exception {
		Game game = new Game(dir);
		Player player = game.host.minecraft.f_91074_;
		PlayerVariables vars = game.client();
		vars.hud_visibility_direction = vars.hud_visibility_time = true;
		// Three boxes in one corner stack 21 pixels apart from y 6.
		assertEquals(List.of(6, 27, 48), List.of(CoordinatesIndicatorOverlay.getBox(player, vars, 0, W, H).y(),
				CoordinatesIndicatorOverlay.getBox(player, vars, 1, W, H).y(), CoordinatesIndicatorOverlay.getBox(player, vars, 2, W, H).y()));
		vars.hud_position = vars.hud_position_direction = 2;
		// Boxes 0 and 1 moved to position 2 stack upward from 216, while box 2 keeps its own
		// corner at 6.
		assertEquals(List.of(216, 195, 6), List.of(CoordinatesIndicatorOverlay.getBox(player, vars, 0, W, H).y(),
				CoordinatesIndicatorOverlay.getBox(player, vars, 1, W, H).y(), CoordinatesIndicatorOverlay.getBox(player, vars, 2, W, H).y()));
	}

	@Test
	void anOverlappingCustomBoxMovesToTheNearestFreeSpotOnScreenAndTheServerIsTold() throws Exception {
		Game game = new Game(dir);
		Player player = game.host.minecraft.f_91074_;
		PlayerVariables vars = game.client();
		vars.hud_visibility_direction = true;
		vars.hud_position_direction = 1;
		// Past the right edge, and over the rows of the direction box in the top right corner.
		CoordinatesIndicatorOverlay.setCustomPosition(vars, 0, 1000, 10);
		Map<String, Object> before = Game.fields(vars);
		int width = CoordinatesIndicatorOverlay.getBox(player, vars, 0, W, H).width();
		// The wanted x 1000 is pulled back inside the right edge and the y moves below the
		// direction box to 27.
		assertArrayEquals(new int[] {W - width - 6, 27}, CoordinatesIndicatorOverlay.resolvePlacement(player, vars, 0, W, H, 1000, 10));
		// resolvePlacement only computes a spot; the settings stay as they were.
		assertEquals(before, Game.fields(vars));
		CoordinatesIndicatorOverlay.applySorting(player, vars, W, H);
		HudBox box = CoordinatesIndicatorOverlay.getBox(player, vars, 0, W, H);
		assertEquals(List.of(W - width - 6, 27), List.of(box.x(), box.y()));
		PlayerVariables server = game.server();
		// applySorting stores the moved spot and it reaches the server copy as a custom position
		// 4.
		assertArrayEquals(new double[] {4, W - width - 6, 27}, new double[] {server.hud_position, server.hud_x, server.hud_y});
	}

	@Test
	void scaleAndAlphaAreClampedAndRgbModeStripsColourCodes() throws Exception {
		Game game = new Game(dir);
		Player player = game.host.minecraft.f_91074_;
		PlayerVariables vars = game.client();
		vars.hud_scale = 1000;
		// Scale 1000 and scale 10 both give bounded box heights, 54 and 9.
		assertEquals(54, CoordinatesIndicatorOverlay.getBox(player, vars, 0, W, H).height());
		vars.hud_scale = 10;
		assertEquals(9, CoordinatesIndicatorOverlay.getBox(player, vars, 0, W, H).height());
		vars.hud_scale = 100;
		vars.hud_anim = false;
		int[] corner = new int[3];
		double[] alphas = {1000, 255, 30};
		for (int i = 0; i < 3; i++) {
			vars.hud_alpha = alphas[i];
			GuiGraphics g = new GuiGraphics(W, H);
			CoordinatesIndicatorOverlay.renderHud(g, player, W, H);
			// A pixel inside the top-left box, read for each alpha.
			corner[i] = g.image.getRGB(6, 7);
		}
		// Alpha 1000 draws like 255, while 30 draws differently.
		assertEquals(corner[1], corner[0]);
		assertNotEquals(corner[2], corner[1]);
		assertTrue(CoordinatesIndicatorOverlay.getBox(player, vars, 0, W, H).text().contains("\u00a7"));
		vars.hud_rgb_mode = 1;
		// The same box text has its § codes removed once RGB mode is 1.
		assertFalse(CoordinatesIndicatorOverlay.getBox(player, vars, 0, W, H).text().contains("\u00a7"));
	}
}
