/*
 * Carries one named menu element's value across the network. buffer() writes element type, name, a
 * type tag and the value, and the FriendlyByteBuf constructor reads them back in the same order,
 * so both must keep matching field order and tag numbers. handler() then puts the decoded value
 * into the receiving side's open menu state. Boolean, Integer, Double and String values survive
 * the trip; anything else, null included, arrives as null.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class MenuStateUpdateMessage {
   public int elementType;
   public String name;
   public Object elementState;

   public MenuStateUpdateMessage(int elementType, String name, Object elementState) {
      this.elementType = elementType;
      this.name = name;
      this.elementState = elementState;
   }

   public MenuStateUpdateMessage(FriendlyByteBuf buffer) {
      this.elementType = buffer.readInt();
      this.name = buffer.m_130136_(32767);
      int _type = buffer.readInt();
      // Tag 0 is Boolean, 1 Integer, 2 Double and 3 String; any other tag, such as the -1 that
      // buffer() writes, leaves the state null with nothing more read.
      if (_type == 0) {
         this.elementState = buffer.readBoolean();
      } else if (_type == 1) {
         this.elementState = buffer.readInt();
      } else if (_type == 2) {
         this.elementState = buffer.readDouble();
      } else if (_type == 3) {
         this.elementState = buffer.m_130136_(32767);
      } else {
         this.elementState = null;
      }
   }

   public static void buffer(MenuStateUpdateMessage message, FriendlyByteBuf buffer) {
      buffer.writeInt(message.elementType);
      buffer.m_130070_(message.name);
      // Pattern matching picks the tag: Integer 5 is written as 1 then 5, while a Float or null
      // falls through to -1 with no payload.
      if (message.elementState instanceof Boolean _boolState) {
         buffer.writeInt(0);
         buffer.writeBoolean(_boolState);
      } else if (message.elementState instanceof Integer _intState) {
         buffer.writeInt(1);
         buffer.writeInt(_intState);
      } else if (message.elementState instanceof Double _doubleState) {
         buffer.writeInt(2);
         buffer.writeDouble(_doubleState);
      } else if (message.elementState instanceof String _stringState) {
         buffer.writeInt(3);
         buffer.m_130070_(_stringState);
      } else {
         buffer.writeInt(-1);
      }
   }

   public static void handler(MenuStateUpdateMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
      NetworkEvent.Context context = contextSupplier.get();
      // The value goes into the receiving side's open menu under the key sendMenuStateUpdate uses;
      // on the client the open screen is told as well.
      context.enqueueWork(() -> {
         boolean server = context.getDirection().getReceptionSide().isServer();
         // On the server the sending player's open container is updated, and on the client the
         // local player's.
         AbstractContainerMenu open = server ? context.getSender().f_36096_ : Minecraft.m_91087_().f_91074_.f_36096_;
         // The key joins type and name, e.g. 2 and "slider" give "2:slider"; menus that are not
         // MenuAccessor are skipped.
         if (open instanceof ForgesimpleindicatorcoordinatesModMenus.MenuAccessor menu)
            menu.getMenuState().put(message.elementType + ":" + message.name, message.elementState);
         if (!server && Minecraft.m_91087_().f_91080_ instanceof ForgesimpleindicatorcoordinatesModMenus.ScreenAccessor accessor)
            accessor.updateMenuState(message.elementType, message.name, message.elementState);
      });
      // The packet is marked handled at once, while the state change runs later as enqueued work.
      context.setPacketHandled(true);
   }
}
