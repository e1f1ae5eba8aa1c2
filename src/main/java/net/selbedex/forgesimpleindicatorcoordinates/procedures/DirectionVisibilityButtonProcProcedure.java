/*
 * Toggles the hud_visibility_direction flag in the entity's PLAYER_VARIABLES capability and then
 * calls markSyncDirty. An entity without the capability is left unchanged.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class DirectionVisibilityButtonProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The new value is the negation of the flag as read back through a second capability
		// lookup. As a result, true becomes false and false becomes true on each call.
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.hud_visibility_direction = !(entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
					.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new)).hud_visibility_direction;
			capability.markSyncDirty();
		});
	}
}
