package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

/**
 * Flips the global hud_visibility flag.
 */
class HudVisibilityButtonProcProcedure {
   public static void execute(Player entity) {
      if (entity != null) {
         entity.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
            // A null entity or missing capability leaves the flag untouched.
            capability.hud_visibility = !capability.hud_visibility;
            capability.markSyncDirty();
         });
      }
   }
}
