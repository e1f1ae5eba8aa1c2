/*
 * Moves hud_position_time through 0 to 3 and marks the capability for sync. Because of the modulo,
 * the custom value 4 set by UpdateHudPositionMessage becomes (4+1)%4 = 1.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class TimePositionProcProcedure {
	public static void execute(Player entity) {
	if (entity == null)
			return;
	entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.hud_position_time = ((capability.hud_position_time + 1) % 4);
			capability.markSyncDirty();
		});
	}
}
