/*
 * Registers one key mapping and, on key input, sends the server a message carrying the player's
 * position. The static OPEN_GUI_KEY is shared between the two subscribers: the mod-bus one
 * registers it when the registration event fires, and the nested one checks it on every key event.
 */
package net.selbedex.forgesimpleindicatorcoordinates.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesMod;
import net.selbedex.forgesimpleindicatorcoordinates.OpenGuiKeyMessage;

@Mod.EventBusSubscriber(modid = "forgesimpleindicatorcoordinates", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyHandler {
    public static final KeyMapping OPEN_GUI_KEY = new KeyMapping(
        "key.forgesimpleindicatorcoordinates.open_gui",
        InputConstants.Type.KEYSYM,
            75,
        "key.categories.forgesimpleindicatorcoordinates"
    );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_GUI_KEY);
    }
    /**
     * No bus is named here, so this subscriber sits on the default game bus, where key input
     * events are posted, not on the mod bus used above.
     */
    @Mod.EventBusSubscriber(modid = "forgesimpleindicatorcoordinates", value = Dist.CLIENT)
    public static class KeyInputHandler {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            if (KeyHandler.OPEN_GUI_KEY.m_90859_() && Minecraft.m_91087_().f_91074_ != null) {
                LocalPlayer player = Minecraft.m_91087_().f_91074_;
                // Send packet to server to open GUI
                ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new OpenGuiKeyMessage(
                        (int) player.m_20185_(), (int) player.m_20186_(), (int) player.m_20189_()));
            }
        }
    }
}
