/*
 * Inverts the player's hud_visibility flag on each call, so two calls restore the first value; a
 * null entity, or one without the PLAYER_VARIABLES capability, is left unchanged.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class HudVisibilityButtonProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				// The current value is read again through getCapability inside the lambda before
				// it is negated, and markSyncDirty follows the write.
				capability.hud_visibility = !(entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_visibility);
				capability.markSyncDirty();
			});
		}
	}
}
