/*
 * Toggles the player's hud_anim flag and marks the capability for syncing; a null player returns
 * at once.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class HudAnimProcProcedure {
	public static void execute(Player entity) {
		if (entity == null)
			return;
		// No change without the capability.
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			cap.hud_anim = !cap.hud_anim;
			cap.markSyncDirty();
		});
	}
}
