/*
 * Advances the player's hud_color setting one step each call, through 0, 1, 2, 3, 4, 5, 6 and back
 * to 0. Each test reads the value through the PLAYER_VARIABLES capability, falling back to a fresh
 * PlayerVariables when the entity lacks it. Each write goes through ifPresent and is followed by
 * markSyncDirty. So an entity without the capability is read but never changed.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class HudColorProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The nested else chain tests the values in order and at most one branch writes, so a
		// value set here is never re-tested further down; for example 0 becomes 1 and the call
		// ends.
		if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 0) {
			{
				final double _value = 1;
				// The lambda runs only when the capability is present; any new step should keep
				// markSyncDirty after its assignment, as every branch here does.
				entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.hud_color = _value;
					capability.markSyncDirty();
				});
			}
		} else {
			if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 1) {
				{
					final double _value = 2;
					entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.hud_color = _value;
						capability.markSyncDirty();
					});
				}
			} else {
				if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 2) {
					{
						final double _value = 3;
						entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.hud_color = _value;
							capability.markSyncDirty();
						});
					}
				} else {
					if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 3) {
						{
							final double _value = 4;
							entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
								capability.hud_color = _value;
								capability.markSyncDirty();
							});
						}
					} else {
						if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 4) {
							{
								final double _value = 5;
								entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
									capability.hud_color = _value;
									capability.markSyncDirty();
								});
							}
						} else {
							// hud_color is a double compared with ==, so only exact whole values
							// match; 6, a larger number, a negative or a fraction such as 2.5
							// fails every test and reaches the final branch.
							if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color == 5) {
								{
									final double _value = 6;
									entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
										capability.hud_color = _value;
										capability.markSyncDirty();
									});
								}
							} else {
								{
									// Writing 0 closes the cycle: 6 wraps to 0, and any
									// out-of-range value is pulled back to the start.
									final double _value = 0;
									entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
										capability.hud_color = _value;
										capability.markSyncDirty();
									});
								}
							}
						}
					}
				}
			}
		}
	}
}
