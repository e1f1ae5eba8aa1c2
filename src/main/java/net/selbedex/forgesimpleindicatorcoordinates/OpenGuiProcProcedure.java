/*
 * Opens the main SimpleIndicatorCoordinatesGui menu for a server player; SicCommand calls it with
 * the player's own world and position. An inline MenuProvider supplies the title and builds the
 * menu at that block position.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class OpenGuiProcProcedure {
   public static void execute(Level world, double x, double y, double z, Player entity) {
      if (entity != null) {
         // Nothing happens unless the entity is a ServerPlayer, so a client-side call is a no-op.
         if (entity instanceof ServerPlayer player) {
            // The block position is derived from the given coordinates, and openScreen also sends
            // it to the client.
            BlockPos pos = BlockPos.m_274561_(x, y, z);
            NetworkHooks.openScreen(player, new MenuProvider() {
               @Override
               public Component m_5446_() {
                  return Component.m_237113_("SimpleIndicatorCoordinatesGui");
               }

               @Override
               public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                  // The server-side menu reads its position from a fresh buffer that holds only
                  // pos.
                  return new ForgesimpleindicatorcoordinatesModMenus.SimpleIndicatorCoordinatesGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
               }
            }, pos);
         }
      }
   }
}
