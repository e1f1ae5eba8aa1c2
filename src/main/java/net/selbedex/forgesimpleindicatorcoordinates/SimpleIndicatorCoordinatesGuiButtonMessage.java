package net.selbedex.forgesimpleindicatorcoordinates;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * A press of a button of the main settings screen: the button id and the menu position, written as four ints.
 * The server runs the button's procedure for the sender.
 */
public record SimpleIndicatorCoordinatesGuiButtonMessage(int buttonID, int x, int y, int z) {
	/**
	 * Read in the order buffer writes them, four ints or 16 bytes; the two must change together.
	 */
	public SimpleIndicatorCoordinatesGuiButtonMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public static void buffer(SimpleIndicatorCoordinatesGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(SimpleIndicatorCoordinatesGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		// Ids 0 to 3 open a settings screen at the sent position; 4 cycles the theme; this screen
		// has no back button.
		switch (buttonID) {
			case 0 -> OpenCoordinatesSettingsGuiProcedure.execute(entity.m_9236_(), x, y, z, entity);
			case 1 -> OpenDirectionSettingsGuiProcedure.execute(entity.m_9236_(), x, y, z, entity);
			case 2 -> OpenTimeSettingsGuiProcedure.execute(entity.m_9236_(), x, y, z, entity);
			case 3 -> OpenFpsSettingsGuiProcedure.execute(entity.m_9236_(), x, y, z, entity);
			case 4 -> CycleThemeProcProcedure.execute(entity);
		}
	}
}
