package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "forgesimpleindicatorcoordinates")
public class DeathHandler {

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Uses the block position the player died at, so the coordinates shown are whole
            // numbers.
            BlockPos pos = player.m_20183_();
            // The translation key receives x, y and z as its three arguments and is resolved to
            // text on the player's client.
            Component msg = Component.m_237110_("message.death.location",
                    pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            player.m_213846_(msg);
        }
    }
}
