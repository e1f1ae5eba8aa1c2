/*
 * Returns the player's hud_visibility_direction flag from the PLAYER_VARIABLES capability, or the
 * flag of a fresh PlayerVariables default when the capability is missing; a null entity yields
 * false.
 */
package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class HudDirectionVisibilityProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_visibility_direction;
	}
}
