/*
 * Cycles the player's hud_color_direction through six values, 0 to 5, and marks the capability for
 * syncing; a null player returns at once.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class HudDirectionColorProcProcedure {
	public static void execute(Player entity) {
		if (entity == null)
			return;
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			// 5 wraps to 0.
			cap.hud_color_direction = (cap.hud_color_direction + 1) % 6;
			cap.markSyncDirty();
		});
	}
}
