/*
 * Cycles the player's hud_color_fps through seven values, 0 to 6, and marks the capability for
 * syncing; null players are ignored.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class FpsColorProcProcedure {
	public static void execute(Player entity) {
		if (entity == null)
			return;
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			// 6 wraps to 0.
			cap.hud_color_fps = (cap.hud_color_fps + 1) % 7;
			cap.markSyncDirty();
		});
	}
}
