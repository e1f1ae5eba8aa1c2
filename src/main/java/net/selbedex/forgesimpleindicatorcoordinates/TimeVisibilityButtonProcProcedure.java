/*
 * Toggles hud_visibility_time in the player's capability and marks it for sync, so two calls
 * restore the starting value. A null player or an absent capability is ignored.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class TimeVisibilityButtonProcProcedure {
	public static void execute(Player entity) {
	if (entity == null)
			return;
	entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.hud_visibility_time = !capability.hud_visibility_time;
			capability.markSyncDirty();
		});
	}
}
