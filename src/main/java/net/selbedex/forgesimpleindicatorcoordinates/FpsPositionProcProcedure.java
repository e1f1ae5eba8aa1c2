/*
 * Cycles the player's hud_position_fps through 0 to 3 and marks the capability for syncing; a null
 * player returns at once.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class FpsPositionProcProcedure {
	public static void execute(Player entity) {
		if (entity == null)
			return;
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			// 3 wraps to 0.
			cap.hud_position_fps = (cap.hud_position_fps + 1) % 4;
			cap.markSyncDirty();
		});
	}
}
