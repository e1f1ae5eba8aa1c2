/*
 * Steps the player's hud_style_direction value to the next of four values and calls markSyncDirty;
 * a null entity or a missing capability changes nothing.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class HudDirectionStyleProcProcedure {
   public static void execute(Player entity) {
      if (entity != null) {
         entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
            // Adding before the modulo wraps the last value: 3.0 + 1.0 = 4.0, and 4.0 % 4.0 gives
            // 0.0.
            capability.hud_style_direction = (capability.hud_style_direction + 1.0D) % 4.0D;
            capability.markSyncDirty();
         });
      }
   }
}
