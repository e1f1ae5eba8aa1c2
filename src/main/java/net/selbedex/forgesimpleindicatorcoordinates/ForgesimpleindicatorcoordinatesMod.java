/*
 * Mod entry point: creates the mod's network channel, registers the menu registry on the mod bus
 * and itself on the game bus, then registers each message type with the next index of a static
 * counter. The order of the addNetworkMessage calls fixes every message's index on the channel, so
 * both sides have to make the same calls in the same order. Command registration is handed to
 * SicCommand when the game bus posts its event.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.selbedex.forgesimpleindicatorcoordinates.network.OpenButtonMessage;

@Mod("forgesimpleindicatorcoordinates")
public class ForgesimpleindicatorcoordinatesMod {
	public static final String MODID = "forgesimpleindicatorcoordinates";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The version is "1" and both acceptance checks are equals, so a side reporting any other
	 * version string is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Shared by all registrations; the ten calls in the constructor take indices 0 to 9 in order.
	 */
	private static int messageID = 0;

	public ForgesimpleindicatorcoordinatesMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Menus must be on the mod bus before registry events fire, hence in the constructor.
		ForgesimpleindicatorcoordinatesModMenus.REGISTRY.register(bus);
		// Puts this instance on the game bus so registerCommands is called.
		MinecraftForge.EVENT_BUS.register(this);
		// PlayerVariablesSyncMessage registers itself during common setup; every other message is registered here.
		addNetworkMessage(UpdateHudPositionMessage.class, UpdateHudPositionMessage::buffer, UpdateHudPositionMessage::new, UpdateHudPositionMessage::handler);
		addNetworkMessage(UpdateHudVisualMessage.class, UpdateHudVisualMessage::buffer, UpdateHudVisualMessage::new, UpdateHudVisualMessage::handler);
		addNetworkMessage(MenuStateUpdateMessage.class, MenuStateUpdateMessage::buffer, MenuStateUpdateMessage::new, MenuStateUpdateMessage::handler);
		addNetworkMessage(SimpleIndicatorCoordinatesGuiButtonMessage.class, SimpleIndicatorCoordinatesGuiButtonMessage::buffer, SimpleIndicatorCoordinatesGuiButtonMessage::new, SimpleIndicatorCoordinatesGuiButtonMessage::handler);
		addNetworkMessage(CoordinatesSettingsButtonMessage.class, CoordinatesSettingsButtonMessage::buffer, CoordinatesSettingsButtonMessage::new, CoordinatesSettingsButtonMessage::handler);
		addNetworkMessage(DirectionSettingsButtonMessage.class, DirectionSettingsButtonMessage::buffer, DirectionSettingsButtonMessage::new, DirectionSettingsButtonMessage::handler);
		addNetworkMessage(TimeSettingsButtonMessage.class, TimeSettingsButtonMessage::buffer, TimeSettingsButtonMessage::new, TimeSettingsButtonMessage::handler);
		addNetworkMessage(FpsSettingsButtonMessage.class, FpsSettingsButtonMessage::buffer, FpsSettingsButtonMessage::new, FpsSettingsButtonMessage::handler);
		addNetworkMessage(OpenGuiKeyMessage.class, OpenGuiKeyMessage::buffer, OpenGuiKeyMessage::new, OpenGuiKeyMessage::handler);
		// Registered last, so it gets the highest index of the constructor's calls.
		addNetworkMessage(OpenButtonMessage.class, OpenButtonMessage::buffer, OpenButtonMessage::new, OpenButtonMessage::handler);
	}

	/**
	 * Registers a message on PACKET_HANDLER under the next free index, so the order of the calls is
	 * the wire index of each message.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		// Incremented after use, so the first message gets 0; a second construction would keep
		// counting upward.
		messageID++;
	}

	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event) {
		// Adds the mod's commands to the dispatcher the event carries.
		SicCommand.register(event.getDispatcher());
	}
}
