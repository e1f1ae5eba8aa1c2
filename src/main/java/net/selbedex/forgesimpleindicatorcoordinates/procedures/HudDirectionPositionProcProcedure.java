/*
 * Cycles the player's hud_position_direction setting through 0, 1, 2, 3 and back to 0, one step
 * per call. The current value is read through the PLAYER_VARIABLES capability, or from a fresh
 * PlayerVariables when the capability is absent, and written only through ifPresent with
 * markSyncDirty after it.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class HudDirectionPositionProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 0) {
			{
				final double _value = 1;
				entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.hud_position_direction = _value;
					capability.markSyncDirty();
				});
			}
		} else {
			if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 1) {
				{
					final double _value = 2;
					entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.hud_position_direction = _value;
						capability.markSyncDirty();
					});
				}
			} else {
				// Exact == tests on a double mean that 3, larger values, negatives and fractions
				// such as 0.5 all miss every branch.
				if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position_direction == 2) {
					{
						final double _value = 3;
						entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.hud_position_direction = _value;
							capability.markSyncDirty();
						});
					}
				} else {
					{
						// Those values reset to 0, so 3 wraps back to the start of the four-step
						// cycle.
						final double _value = 0;
						entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.hud_position_direction = _value;
							capability.markSyncDirty();
						});
					}
				}
			}
		}
	}
}
