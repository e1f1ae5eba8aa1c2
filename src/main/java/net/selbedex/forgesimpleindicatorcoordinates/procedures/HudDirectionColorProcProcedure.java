/*
 * Advances the player's hud_color_direction setting one step each call, through 0, 1, 2, 3, 4, 5
 * and back to 0. Each test reads the value through the PLAYER_VARIABLES capability, falling back
 * to a fresh PlayerVariables default when the capability is missing. Writes happen only through
 * ifPresent, each followed by markSyncDirty, so an entity without the capability is left
 * unchanged.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class HudDirectionColorProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only one branch of the else chain runs, so a value is moved exactly one step; for
		// example 3 becomes 4 and the call ends.
		if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 0) {
			{
				final double _value = 1;
				entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.hud_color_direction = _value;
					capability.markSyncDirty();
				});
			}
		} else {
			if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 1) {
				{
					final double _value = 2;
					entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.hud_color_direction = _value;
						capability.markSyncDirty();
					});
				}
			} else {
				if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 2) {
					{
						final double _value = 3;
						entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.hud_color_direction = _value;
							capability.markSyncDirty();
						});
					}
				} else {
					if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 3) {
						{
							final double _value = 4;
							entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
								capability.hud_color_direction = _value;
								capability.markSyncDirty();
							});
						}
					} else {
						// The value is a double compared with ==, so 5, anything above it, a
						// negative or a fraction such as 1.5 fails every test and falls to the
						// reset below.
						if (entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_color_direction == 4) {
							{
								final double _value = 5;
								entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
									capability.hud_color_direction = _value;
									capability.markSyncDirty();
								});
							}
						} else {
							{
								// The reset to 0 wraps the cycle after 5; this cycle stops one
								// step earlier than the one for hud_color, which goes up to 6.
								final double _value = 0;
								entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
									capability.hud_color_direction = _value;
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
