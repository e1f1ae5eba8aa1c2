package net.selbedex.forgesimpleindicatorcoordinates.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.selbedex.forgesimpleindicatorcoordinates.OpenGuiProcProcedure;

/**
 * Sent when the open-button key is pressed: the press type and how long it was held, in ms.
 */
public record OpenButtonMessage(int type, int pressedms) {
	/**
	 * Two ints, 8 bytes, read in the order buffer writes them.
	 */
	public OpenButtonMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(OpenButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(OpenButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The hold time is sent along but pressAction does not use it.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/**
	 * Type 0 is a press: it opens the main settings menu at the player's position, which only does
	 * something for a server player.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		// Any type other than 0 is ignored.
		if (type == 0)
			OpenGuiProcProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}
}
