/*
 * Defines one client key mapping that, on each fresh press, sends an OpenButtonMessage(0, 0) to
 * the server and also runs OpenButtonMessage.pressAction locally for the client's player. The
 * mapping is registered on the mod bus, and a nested listener on the other bus polls it every
 * client tick.
 */
package net.selbedex.forgesimpleindicatorcoordinates.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesMod;
import net.selbedex.forgesimpleindicatorcoordinates.network.OpenButtonMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ForgesimpleindicatorcoordinatesModKeyMappings {
	public static final KeyMapping OPEN_BUTTON = new KeyMapping("key.forgesimpleindicatorcoordinates.open_button", 78, "key.categories.gameplay") {
		// Last isDown value seen by the override, so holding the key fires once rather than on
		// every repeated call with isDown true.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Fires only on a false-to-true change: true after false triggers, while true after
			// true and any false do not.
			if (isDownOld != isDown && isDown) {
				ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new OpenButtonMessage(0, 0));
				OpenButtonMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(OPEN_BUTTON);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// The mapping's m_90859_ is polled only while f_91080_ of Minecraft.m_91087_() is
			// null; otherwise the tick does nothing.
			if (Minecraft.m_91087_().f_91080_ == null) {
				OPEN_BUTTON.m_90859_();
			}
		}
	}
}
