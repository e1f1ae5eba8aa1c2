/*
 * Toggles the player's hud_anim_fps flag and marks the capability for syncing; a null player
 * returns at once.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class FpsAnimProcProcedure {
	public static void execute(Player entity) {
		if (entity == null)
			return;
		// Absent capability means no change.
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			cap.hud_anim_fps = !cap.hud_anim_fps;
			cap.markSyncDirty();
		});
	}
}
