/*
 * Steps the player's hud_position setting through 0, 1, 2, 3 and back to 0 on each call. Tests
 * read the PLAYER_VARIABLES capability, or a fresh PlayerVariables default when it is absent,
 * while writes go only through ifPresent followed by markSyncDirty.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class HudPositionProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position == 0) {
			{
				final double _value = 1;
				entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.hud_position = _value;
					capability.markSyncDirty();
				});
			}
		} else {
			if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position == 1) {
				{
					final double _value = 2;
					entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.hud_position = _value;
						capability.markSyncDirty();
					});
				}
			} else {
				// The tests use == on a double, so 3, any larger value, a negative or a fraction
				// like 1.5 reaches the reset branch.
				if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_position == 2) {
					{
						final double _value = 3;
						entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.hud_position = _value;
							capability.markSyncDirty();
						});
					}
				} else {
					{
						// Resetting to 0 wraps the cycle after 3 and brings out-of-range values
						// back to the start.
						final double _value = 0;
						entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.hud_position = _value;
							capability.markSyncDirty();
						});
					}
				}
			}
		}
	}
}
