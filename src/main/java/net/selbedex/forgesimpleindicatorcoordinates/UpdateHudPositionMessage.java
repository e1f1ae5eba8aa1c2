/*
 * Carries a HUD type and custom x and y coordinates to the server and stores them in the sending
 * player's capability. The buffer method writes three ints and the buffer constructor reads them
 * back in the same order, so the two must change together. On the server, handler queues work that
 * uses hudType to pick the matching fields. It stores the coordinates there, switches that HUD's
 * position mode to 4 and marks the capability for sync.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class UpdateHudPositionMessage {

    private final int hudType;
    private final int customX;
    private final int customY;


    public UpdateHudPositionMessage(int hudType, int x, int y) {
        this.hudType = hudType;
        this.customX = x;
        this.customY = y;

    }

    public UpdateHudPositionMessage(FriendlyByteBuf buffer) {
        this(
                buffer.readInt(),
                buffer.readInt(),
                buffer.readInt()
        );
    }

    public static void buffer(UpdateHudPositionMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.hudType);
        buffer.writeInt(message.customX);
        buffer.writeInt(message.customY);

    }

    public static void handler(UpdateHudPositionMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The capability change runs inside enqueueWork, not directly in the handler. A null
        // sender ends the queued work before anything is written.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            player.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
                if (message.hudType == 0) { // Coordinates
                    cap.hud_x = message.customX;
                    cap.hud_y = message.customY;
                    cap.hud_position = 4; // Set to the custom position
                } else if (message.hudType == 1) { // Direction
                    cap.hud_x_direction = message.customX;
                    cap.hud_y_direction = message.customY;
                    cap.hud_position_direction = 4;
                } else if (message.hudType == 2) { // Time
                    cap.hud_x_time = message.customX;
                    cap.hud_y_time = message.customY;
                    cap.hud_position_time = 4;
                } else if (message.hudType == 3) { // FPS
                    cap.hud_x_fps = message.customX;
                    cap.hud_y_fps = message.customY;
                    cap.hud_position_fps = 4;
                }
                // This runs even when hudType is outside 0 to 3, in which case no field was
                // changed.
                cap.markSyncDirty();
            });
        });
        // The packet is marked handled right away, before the queued work has run.
        context.setPacketHandled(true);
    }
}
