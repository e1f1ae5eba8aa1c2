/*
 * Toggles the player's hud_anim_direction flag and marks the capability for syncing; a null player
 * returns at once.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class HudDirectionAnimProcProcedure {
	public static void execute(Player entity) {
		if (entity == null)
			return;
		// ifPresent skips players lacking the capability.
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			cap.hud_anim_direction = !cap.hud_anim_direction;
			cap.markSyncDirty();
		});
	}
}
