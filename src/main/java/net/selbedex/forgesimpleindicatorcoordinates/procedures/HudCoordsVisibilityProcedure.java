package net.selbedex.forgesimpleindicatorcoordinates.procedures;

import net.minecraft.world.entity.Entity;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class HudCoordsVisibilityProcedure {
	/**
	 * Returns whether the coordinates HUD is switched on for this entity; a null entity reads as
	 * hidden.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// With no capability present, the value comes from a fresh PlayerVariables rather than
		// failing.
		return entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElseGet(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables::new).hud_visibility;
	}
}
