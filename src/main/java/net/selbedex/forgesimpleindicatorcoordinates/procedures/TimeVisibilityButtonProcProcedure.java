/*
 * Flips the entity's hud_visibility_time flag in its PLAYER_VARIABLES capability, and does nothing
 * for a null entity or one without the capability.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class TimeVisibilityButtonProcProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			// The new value is the negation of the current one, so each call toggles true to false
			// and back.
			capability.hud_visibility_time = !entity
					.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
					.orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_visibility_time;
			capability.markSyncDirty();
		});
	}
}
