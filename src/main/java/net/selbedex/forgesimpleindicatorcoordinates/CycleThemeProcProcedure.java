/*
 * Steps the player's hud_theme to its next value and marks the capability for syncing; a null
 * player is ignored.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class CycleThemeProcProcedure {
	public static void execute(Player entity) {
		if (entity == null)
			return;
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			// Wraps 3 back to 0.
			cap.hud_theme = (cap.hud_theme + 1) % 4;
			cap.markSyncDirty();
		});
	}
}
