/*
 * Advances the player's hud_position capability value and calls markSyncDirty so the change is
 * flagged; a null entity or an absent capability leaves it as it is.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

/**
 * Cycles hud_position through the values 0..3.
 */
class HudPositionProcProcedure {
   public static void execute(Player entity) {
      if (entity != null) {
         entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
            // The modulo keeps the value in range: from 3.0 the sum is 4.0, which wraps to 0.0.
            capability.hud_position = (capability.hud_position + 1.0D) % 4.0D;
            capability.markSyncDirty();
         });
      }
   }
}
