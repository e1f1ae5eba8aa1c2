/*
 * Checks that settings written on the server copy come back on both copies after a relog, a death
 * and a dimension change, and that death posts its location to chat.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.player.LocalPlayer;

class PlayerDataTest {
	@TempDir
	Path dir;

	@Test
	void aChangedSettingSurvivesRelogDeathAndADimensionChange() throws Exception {
		Game game = new Game(dir);
		game.server().hud_color = 3;
		game.server().hud_visibility_time = true;
		game.server().markSyncDirty();
		for (String line : new String[] {"relog", "die", "dim"}) {
			LocalPlayer before = game.host.minecraft.f_91074_;
			game.run(line);
			// Each line must build a new local player, so the client values below are read from a
			// fresh object.
			assertNotSame(before, game.host.minecraft.f_91074_);
			assertEquals(3.0, game.server().hud_color, line);
			assertTrue(game.server().hud_visibility_time, line);
			assertEquals(3.0, game.client().hud_color, line);
			assertTrue(game.client().hud_visibility_time, line);
		}
	}

	@Test
	void deathTellsTheBlockWhereThePlayerDied() throws Exception {
		Game game = new Game(dir);
		// Coordinates are floored: -3.5 gives -4, where truncating would give -3.
		assertTrue(game.run("tp -3.5 70.9 12.2 0", "die").contains("chat: You died at X: -4, Y: 70, Z: 12"));
	}
}
