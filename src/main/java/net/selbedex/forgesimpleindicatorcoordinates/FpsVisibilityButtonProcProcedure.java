/*
 * Toggles the player's hud_visibility_fps flag and marks the capability for syncing; a null player
 * returns at once.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class FpsVisibilityButtonProcProcedure {
	public static void execute(Player entity) {
		if (entity == null)
			return;
		// Players without the capability are left unchanged.
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			cap.hud_visibility_fps = !cap.hud_visibility_fps;
			cap.markSyncDirty();
		});
	}
}
