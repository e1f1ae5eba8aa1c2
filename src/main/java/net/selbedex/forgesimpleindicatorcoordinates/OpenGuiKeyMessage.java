package net.selbedex.forgesimpleindicatorcoordinates;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the open-GUI key is pressed, with the player's block position; the server opens the
 * main settings menu for the sender there.
 */
public record OpenGuiKeyMessage(int x, int y, int z) {
	/**
	 * Three ints, 12 bytes, read in the order buffer writes them.
	 */
	public OpenGuiKeyMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public static void buffer(OpenGuiKeyMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(OpenGuiKeyMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender and its level are read inside the queued work, on the main thread.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			OpenGuiProcProcedure.execute(player.m_9236_(), message.x, message.y, message.z, player);
		});
		context.setPacketHandled(true);
	}
}
