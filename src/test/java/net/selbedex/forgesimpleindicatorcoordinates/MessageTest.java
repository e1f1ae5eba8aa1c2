/*
 * Sends messages straight to the server through the mod's PACKET_HANDLER and compares every
 * PlayerVariables field before and after. Any value a message should ignore must therefore leave
 * all fields as they were.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MessageTest {
	@TempDir
	Path dir;

	@Test
	void visualMessageAppliesTheLowFpsWarningForAnyTypeAndNothingElseOutsideTheTypes() throws Exception {
		Game game = new Game(dir);
		Map<String, Object> before = Game.fields(game.server());
		// With first argument 9, each setting but 5 must leave every field untouched; only setting
		// 5 then changes anything.
		for (int setting = 0; setting <= 6; setting++)
			if (setting != 5)
				ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new UpdateHudVisualMessage(9, setting, 250));
		assertEquals(before, Game.fields(game.server()));
		ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new UpdateHudVisualMessage(9, 5, 0));
		assertFalse(game.server().hud_lowfps_warn);
		// Putting the warning back to true restores the first snapshot, which proves setting 5
		// changed that one field and nothing else.
		game.server().hud_lowfps_warn = true;
		assertEquals(before, Game.fields(game.server()));
	}

	@Test
	void aButtonIdNoTableNamesChangesNothing() throws Exception {
		Game game = new Game(dir);
		game.run("cmd sic");
		Map<String, Object> before = Game.fields(game.server());
		// None of these ids may change a field or the open screen; the FPS screen's message is not
		// sent with 5.
		for (int id : new int[] {-1, 5, 7}) {
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new SimpleIndicatorCoordinatesGuiButtonMessage(id, 0, 0, 0));
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new CoordinatesSettingsButtonMessage(id, 0, 0, 0));
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new DirectionSettingsButtonMessage(id, 0, 0, 0));
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new TimeSettingsButtonMessage(id, 0, 0, 0));
			if (id != 5)
				ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new FpsSettingsButtonMessage(id, 0, 0, 0));
		}
		assertEquals(before, Game.fields(game.server()));
		assertEquals("SimpleIndicatorCoordinatesGuiScreen", game.screenName());
	}
}
