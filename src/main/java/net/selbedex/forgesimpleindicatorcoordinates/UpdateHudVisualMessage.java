/*
 * Carries one HUD appearance change to the server as three ints: which HUD (0 to 3), which
 * setting, and the new value. The buffer method and the buffer constructor write and read these
 * ints in the same order, so the two must change together. On the server, handler queues work that
 * either sets the shared low FPS warning or routes the value to one of the private setters. Each
 * setter then chooses the field for the given HUD type. The capability is marked for sync
 * afterwards.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

class UpdateHudVisualMessage {

    private final int hudType;
    private final int setting;
    private final int value;

    public UpdateHudVisualMessage(int hudType, int setting, int value) {
        this.hudType = hudType;
        this.setting = setting;
        this.value = value;
    }

    public UpdateHudVisualMessage(FriendlyByteBuf buffer) {
        this(
                buffer.readInt(),
                buffer.readInt(),
                buffer.readInt()
        );
    }

    public static void buffer(UpdateHudVisualMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.hudType);
        buffer.writeInt(message.setting);
        buffer.writeInt(message.value);
    }

    public static void handler(UpdateHudVisualMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // All capability access happens in the queued work.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A null sender ends the work before the capability is touched.
            if (player == null)
                return;

            player.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
                // This check comes before the hudType range check, so setting 5 takes effect with
                // any hudType. Any nonzero value turns the warning on; for example, a value of 2
                // gives true.
                if (message.setting == 5) { // Low FPS warning, not tied to a HUD type
                    cap.hud_lowfps_warn = message.value != 0;
                } else if (message.hudType >= 0 && message.hudType <= 3) {
                    switch (message.setting) {
                        case 0: // Scale
                            // The int value widens to double for scale, alpha, RGB, RGB mode and
                            // position. A sent 75 is stored as 75.0, so this message cannot carry
                            // fractional values.
                            setScale(cap, message.hudType, message.value);
                            break;
                        case 1: // shadow (0 or 1)
                            // Any nonzero value means true, and only 0 means false.
                            setShadow(cap, message.hudType, message.value != 0);
                            break;
                        case 2: // transparency
                            setAlpha(cap, message.hudType, message.value);
                            break;
                        case 3: // RGB
                            setRgb(cap, message.hudType, message.value);
                            break;
                        case 4: // RGB mode
                            setRgbMode(cap, message.hudType, message.value);
                            break;
                        case 6: // position of presets
                            // A preset written here replaces the custom position 4 set by
                            // UpdateHudPositionMessage. The stored custom x and y values stay as
                            // they were.
                            setPosition(cap, message.hudType, message.value);
                            break;
                    }
                }
                // The capability is marked for sync whether or not a field changed.
                cap.markSyncDirty();
            });
        });
        // The packet is marked handled at once; the capability update happens later in the queued
        // work.
        context.setPacketHandled(true);
    }

    // Setters that pick the field for the given HUD type (0-3).
    private static void setScale(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables cap, int type, double v) {
        // Type 0 maps to the fields without a suffix, 1 to the direction fields, 2 to the time
        // fields and 3 to the fps fields. Any other type leaves cap unchanged.
        switch (type) {
            case 0:
                cap.hud_scale = v;
                break;
            case 1:
                cap.hud_scale_direction = v;
                break;
            case 2:
                cap.hud_scale_time = v;
                break;
            case 3:
                cap.hud_scale_fps = v;
                break;
        }
    }

    private static void setShadow(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables cap, int type, boolean v) {
        switch (type) {
            case 0:
                cap.hud_shadow = v;
                break;
            case 1:
                cap.hud_shadow_direction = v;
                break;
            case 2:
                cap.hud_shadow_time = v;
                break;
            case 3:
                cap.hud_shadow_fps = v;
                break;
        }
    }

    /**
     * The alpha field receives whatever number arrives; no range is checked here.
     */
    private static void setAlpha(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables cap, int type, double v) {
        switch (type) {
            case 0:
                cap.hud_alpha = v;
                break;
            case 1:
                cap.hud_alpha_direction = v;
                break;
            case 2:
                cap.hud_alpha_time = v;
                break;
            case 3:
                cap.hud_alpha_fps = v;
                break;
        }
    }

    /**
     * The RGB value is stored as a double, so a packed colour int stays exact after widening.
     */
    private static void setRgb(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables cap, int type, double v) {
        switch (type) {
            case 0:
                cap.hud_rgb = v;
                break;
            case 1:
                cap.hud_rgb_direction = v;
                break;
            case 2:
                cap.hud_rgb_time = v;
                break;
            case 3:
                cap.hud_rgb_fps = v;
                break;
        }
    }

    private static void setRgbMode(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables cap, int type, double v) {
        switch (type) {
            case 0:
                cap.hud_rgb_mode = v;
                break;
            case 1:
                cap.hud_rgb_mode_direction = v;
                break;
            case 2:
                cap.hud_rgb_mode_time = v;
                break;
            case 3:
                cap.hud_rgb_mode_fps = v;
                break;
        }
    }

    /**
     * For type 2, this writes the same hud_position_time field that TimePositionProcProcedure
     * cycles with modulo 4.
     */
    private static void setPosition(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables cap, int type, double v) {
        switch (type) {
            case 0:
                cap.hud_position = v;
                break;
            case 1:
                cap.hud_position_direction = v;
                break;
            case 2:
                cap.hud_position_time = v;
                break;
            case 3:
                cap.hud_position_fps = v;
                break;
        }
    }
}
