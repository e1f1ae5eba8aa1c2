/*
 * Moves the player's hud_style value on by one of four values and calls markSyncDirty; nothing
 * runs for a null entity or a missing capability.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class HudStyleProcProcedure {
   public static void execute(Player entity) {
      if (entity != null) {
         entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
            // Example: 2.0 becomes 3.0, and 3.0 becomes 4.0 % 4.0 = 0.0.
            capability.hud_style = (capability.hud_style + 1.0D) % 4.0D;
            capability.markSyncDirty();
         });
      }
   }
}
