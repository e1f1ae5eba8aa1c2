/*
 * Delegates unchanged to OpenGuiProcProcedure.execute, passing the world, position and player
 * straight through.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

class GoBackToMainGuiProcProcedure {
	public static void execute(Level world, double x, double y, double z, Player entity) {
		OpenGuiProcProcedure.execute(world, x, y, z, entity);
	}
}
