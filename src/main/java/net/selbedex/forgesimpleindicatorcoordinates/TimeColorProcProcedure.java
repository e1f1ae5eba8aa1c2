/*
 * Moves hud_color_time through the seven values 0 to 6 and marks the capability for sync. The
 * modulo wraps 6 back to 0. A null player or a missing capability does nothing.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class TimeColorProcProcedure {
	public static void execute(Player entity) {
	if (entity == null)
			return;
	entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.hud_color_time = ((capability.hud_color_time + 1) % 7);
			capability.markSyncDirty();
		});
	}
}
