/*
 * Advances a player's hud_color_time one step through 0, 1, 2, 3, 4, 5, 6 and then back to 0. This
 * is the colour choice that Time3ProcProcedure reads.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class TimeColorProcProcedure {
	/**
	 * Reads the current value through orElseGet and writes the next one through ifPresent. An
	 * entity without the capability therefore compares against a fresh PlayerVariables, but no
	 * write happens.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each branch writes the successor of the value it matched, so one call moves exactly one
		// step. For example, 5 becomes 6, and a second call turns 6 into 0.
		if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_color_time == 0) {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_color_time = 1;
				// markSyncDirty follows every write, so each change is flagged on the capability
				// right after the field is set.
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_color_time == 1) {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_color_time = 2;
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_color_time == 2) {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_color_time = 3;
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_color_time == 3) {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_color_time = 4;
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_color_time == 4) {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_color_time = 5;
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new))
				.hud_color_time == 5) {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_color_time = 6;
				capability.markSyncDirty();
			});
		} else {
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.hud_color_time = 0;
				capability.markSyncDirty();
			});
		}
	}
}
