/*
 * Toggles the player's hud_visibility_direction flag and marks the capability for syncing; a null
 * player returns at once.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class DirectionVisibilityButtonProcProcedure {
	public static void execute(Player entity) {
		if (entity == null)
			return;
		// ifPresent does nothing when the capability is absent.
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			cap.hud_visibility_direction = !cap.hud_visibility_direction;
			cap.markSyncDirty();
		});
	}
}
