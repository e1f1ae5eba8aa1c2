/*
 * Advances a player's hud_position_time one step through 0, 1, 2, 3 and then back to 0, marking
 * the capability with markSyncDirty after each write. Time3ProcProcedure only produces text while
 * this value is 3.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class TimePositionProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// As in the colour cycle, the value is read through orElseGet, and the write through
		// ifPresent is skipped when the entity has no capability.
		if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_position_time == 0) {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_position_time = 1;
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_position_time == 1) {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_position_time = 2;
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_position_time == 2) {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_position_time = 3;
				capability.markSyncDirty();
			});
		} else {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_position_time = 0;
				capability.markSyncDirty();
			});
		}
	}
}
