/*
 * Cycles hud_style_time through 0, 1, 2 and 3, then back to 0, and marks the player's capability
 * for sync. Nothing happens for a null player or an absent capability.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class TimeStyleProcProcedure {
	public static void execute(Player entity) {
	if (entity == null)
			return;
	entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.hud_style_time = ((capability.hud_style_time + 1) % 4);
			capability.markSyncDirty();
		});
	}
}
