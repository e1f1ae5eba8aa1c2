package net.selbedex.forgesimpleindicatorcoordinates;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * A press of a button of the direction settings screen: the button id and the menu position, written as four ints.
 * The server runs the button's procedure for the sender.
 */
public record DirectionSettingsButtonMessage(int buttonID, int x, int y, int z) {
	/**
	 * Read in the order buffer writes them, four ints or 16 bytes; the two must change together.
	 */
	public DirectionSettingsButtonMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public static void buffer(DirectionSettingsButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(DirectionSettingsButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is looked up inside the queued work, which runs on the main thread rather
		// than the network thread.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Button ids without a procedure do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Id 5 has no case on this screen, so pressing it does nothing.
		switch (buttonID) {
			case 0 -> DirectionVisibilityButtonProcProcedure.execute(entity);
			case 1 -> HudDirectionPositionProcProcedure.execute(entity);
			case 2 -> HudDirectionColorProcProcedure.execute(entity);
			case 3 -> HudDirectionStyleProcProcedure.execute(entity);
			case 4 -> HudDirectionAnimProcProcedure.execute(entity);
			case 6 -> GoBackToMainGuiProcProcedure.execute(entity.m_9236_(), x, y, z, entity);
		}
	}
}
