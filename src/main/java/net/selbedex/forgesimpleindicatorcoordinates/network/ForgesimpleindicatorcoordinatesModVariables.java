/*
 * Keeps a block of HUD settings for each player as a Forge capability, saves it with the player
 * and mirrors it from the server to that player's client. PlayerVariablesProvider attaches one
 * PlayerVariables to each non-fake Player and hands it to both capability lookups and NBT saving.
 * The handlers send a PlayerVariablesSyncMessage carrying the whole object on login, respawn and
 * dimension change. They also send one at the end of any server tick after markSyncDirty was
 * called. The message type is registered during common setup. On the client the message overwrites
 * the local copy field by field, and clonePlayer carries the settings over to the player entity
 * that replaces the old one.
 */
package net.selbedex.forgesimpleindicatorcoordinates.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesMod;

/**
 * Because the bus is MOD, the two init methods below receive mod lifecycle events; the nested
 * handler classes listen on the game bus instead.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ForgesimpleindicatorcoordinatesModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the encoder, the decoding constructor and the handler together. Common setup
		// runs before any player can log in, so the type is known before the handlers below first
		// send it.
		ForgesimpleindicatorcoordinatesMod.addNetworkMessage(PlayerVariablesSyncMessage.class,
				PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handleData);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registering the class lets the token-based PLAYER_VARIABLES resolve. The provider's
		// getCapability compares against that same instance.
		event.register(PlayerVariables.class);
	}

	/**
	 * With no bus given, these handlers get game events such as logins, ticks and clones.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The ServerPlayer test keeps this on the logical server. ifPresent sends nothing if
			// the player has no capability, which is the case for fake players because the attach
			// handler skips them.
			if (event.getEntity() instanceof ServerPlayer player)
				player.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.send(
						PacketDistributor.PLAYER.with(() -> player), new PlayerVariablesSyncMessage(capability)));
		}

		/**
		 * A respawn creates a new entity whose data was just copied in clonePlayer, so the client
		 * is sent that copy.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.send(
						PacketDistributor.PLAYER.with(() -> player), new PlayerVariablesSyncMessage(capability)));
		}

		/**
		 * Pushes the full state again after a dimension change, the same way as on login.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.send(
						PacketDistributor.PLAYER.with(() -> player), new PlayerVariablesSyncMessage(capability)));
		}

		@SubscribeEvent
		public static void onPlayerTickUpdateSyncPlayerVariables(TickEvent.PlayerTickEvent event) {
			// Checking only the END phase means at most one packet per player per tick. For
			// example, three settings changed with markSyncDirty in the same tick produce a single
			// message at the end of it.
			if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
				player.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					if (capability._syncDirty) {
						ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new PlayerVariablesSyncMessage(capability));
						// Cleared only after the send, so a change marked in a later tick sets the
						// flag again and triggers a new send.
						capability._syncDirty = false;
					}
				});
			}
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original entity is being discarded. Reviving it lets the capability lookup on
			// the next line still reach its data.
			event.getOriginal().revive();
			// The two nested ifPresent calls copy only when both the old and the new entity carry
			// the capability. The copy runs whether or not the clone came from a death, so the
			// settings survive dying. _syncDirty is not copied, and the client learns of the
			// copied values from the respawn handler.
			event.getOriginal().getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(
					original -> event.getEntity().getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).ifPresent(clone -> {
						clone.hud_position = original.hud_position;
						clone.hud_visibility = original.hud_visibility;
						clone.hud_color = original.hud_color;
						clone.hud_visibility_direction = original.hud_visibility_direction;
						clone.hud_position_direction = original.hud_position_direction;
						clone.hud_color_direction = original.hud_color_direction;
						clone.hud_visibility_time = original.hud_visibility_time;
						clone.hud_position_time = original.hud_position_time;
						clone.hud_color_time = original.hud_color_time;
						clone.hud_x = original.hud_x;
						clone.hud_y = original.hud_y;
						clone.hud_x_direction = original.hud_x_direction;
						clone.hud_y_direction = original.hud_y_direction;
						clone.hud_x_time = original.hud_x_time;
						clone.hud_y_time = original.hud_y_time;
						clone.hud_visibility_fps = original.hud_visibility_fps;
						clone.hud_position_fps = original.hud_position_fps;
						clone.hud_color_fps = original.hud_color_fps;
						clone.hud_x_fps = original.hud_x_fps;
						clone.hud_y_fps = original.hud_y_fps;
						clone.hud_style = original.hud_style;
						clone.hud_style_direction = original.hud_style_direction;
						clone.hud_style_time = original.hud_style_time;
						clone.hud_style_fps = original.hud_style_fps;
						clone.hud_anim = original.hud_anim;
						clone.hud_anim_direction = original.hud_anim_direction;
						clone.hud_anim_time = original.hud_anim_time;
						clone.hud_anim_fps = original.hud_anim_fps;
						clone.hud_ping_visibility = original.hud_ping_visibility;
						clone.hud_theme = original.hud_theme;
						clone.hud_scale = original.hud_scale;
						clone.hud_scale_direction = original.hud_scale_direction;
						clone.hud_scale_time = original.hud_scale_time;
						clone.hud_scale_fps = original.hud_scale_fps;
						clone.hud_shadow = original.hud_shadow;
						clone.hud_shadow_direction = original.hud_shadow_direction;
						clone.hud_shadow_time = original.hud_shadow_time;
						clone.hud_shadow_fps = original.hud_shadow_fps;
						clone.hud_alpha = original.hud_alpha;
						clone.hud_alpha_direction = original.hud_alpha_direction;
						clone.hud_alpha_time = original.hud_alpha_time;
						clone.hud_alpha_fps = original.hud_alpha_fps;
						clone.hud_rgb = original.hud_rgb;
						clone.hud_rgb_direction = original.hud_rgb_direction;
						clone.hud_rgb_time = original.hud_rgb_time;
						clone.hud_rgb_fps = original.hud_rgb_fps;
						clone.hud_rgb_mode = original.hud_rgb_mode;
						clone.hud_rgb_mode_direction = original.hud_rgb_mode_direction;
						clone.hud_rgb_mode_time = original.hud_rgb_mode_time;
						clone.hud_rgb_mode_fps = original.hud_rgb_mode_fps;
						clone.hud_lowfps_warn = original.hud_lowfps_warn;
						
						if (!event.isWasDeath()) {
						}
					}));
		}
	}

	/**
	 * One class serves two roles. Its static method attaches the capability, and each instance
	 * holds one player's data.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only real players get the data. The ResourceLocation is the key under which this
			// capability's NBT is stored inside the entity's saved data.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("forgesimpleindicatorcoordinates", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each attached provider owns exactly one PlayerVariables for the life of that entity.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always yields the same object, so every lookup on one player reads and
		 * writes shared state.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored, and any capability other than PLAYER_VARIABLES gets an
			// empty optional.
			return cap == PLAYER_VARIABLES ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			// Saving and loading the entity both pass straight through to PlayerVariables, so its
			// key set is the stored format.
			return playerVariables.serializeNBT();
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			playerVariables.deserializeNBT(nbt);
		}
	}

	/**
	 * The anonymous token subclass captures the generic type for CapabilityManager.get. The
	 * returned object becomes usable once the class is registered in init.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * The fields are public and have no setters. Assigning one changes only the server copy until
	 * markSyncDirty is called, or until a login, respawn or dimension change forces a send.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * This flag lives only in memory. serializeNBT leaves it out, so it is neither saved to
		 * disk nor sent over the network.
		 */
		boolean _syncDirty = false;
		public double hud_position = 0.0;
		public boolean hud_visibility = true;
		public double hud_color = 0.0;
		public boolean hud_visibility_direction = false;
		public double hud_position_direction = 0.0;
		public double hud_color_direction = 0.0;
		public boolean hud_visibility_time = false;
		public double hud_position_time = 0.0;
		public double hud_color_time = 0.0;
		public double hud_x = 10.0;
		public double hud_y = 10;
		public double hud_x_direction = 10;
		public double hud_y_direction = 10.0;
		public double hud_x_time = 10.0;
		public double hud_y_time = 10.0;
		public boolean hud_visibility_fps = false;
		public double hud_position_fps = 0.0;
		public double hud_color_fps = 0.0;
		public double hud_x_fps = 10.0;
		public double hud_y_fps = 10;
		public double hud_style = 0.0;
		public double hud_style_direction = 0.0;
		public double hud_style_time = 0.0;
		public double hud_style_fps = 0.0;
		public boolean hud_anim = true;
		public boolean hud_anim_direction = true;
		public boolean hud_anim_time = true;
		public boolean hud_anim_fps = true;
		public boolean hud_ping_visibility = false;
		public double hud_theme = 0.0;
		public double hud_scale = 100.0;
		public double hud_scale_direction = 100.0;
		public double hud_scale_time = 100.0;
		public double hud_scale_fps = 100.0;
		public boolean hud_shadow = true;
		public boolean hud_shadow_direction = true;
		public boolean hud_shadow_time = true;
		public boolean hud_shadow_fps = true;
		public double hud_alpha = 160.0;
		public double hud_alpha_direction = 160.0;
		public double hud_alpha_time = 160.0;
		public double hud_alpha_fps = 160.0;
		public double hud_rgb = 16777215.0;
		public double hud_rgb_direction = 16777215.0;
		public double hud_rgb_time = 16777215.0;
		public double hud_rgb_fps = 16777215.0;
		public double hud_rgb_mode = 0.0;
		public double hud_rgb_mode_direction = 0.0;
		public double hud_rgb_mode_time = 0.0;
		public double hud_rgb_mode_fps = 0.0;
		public boolean hud_lowfps_warn = true;

		
		/**
		 * Writes each setting under a key spelled the same as its field name. deserializeNBT reads
		 * those exact keys back, so renaming a key on only one side would lose that setting on
		 * load and on sync.
		 */
		@Override
		public CompoundTag serializeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("hud_position", hud_position);
			nbt.m_128379_("hud_visibility", hud_visibility);
			nbt.m_128347_("hud_color", hud_color);
			nbt.m_128379_("hud_visibility_direction", hud_visibility_direction);
			nbt.m_128347_("hud_position_direction", hud_position_direction);
			nbt.m_128347_("hud_color_direction", hud_color_direction);
			nbt.m_128379_("hud_visibility_time", hud_visibility_time);
			nbt.m_128347_("hud_position_time", hud_position_time);
			nbt.m_128347_("hud_color_time", hud_color_time);
			nbt.m_128347_("hud_x", hud_x);
			nbt.m_128347_("hud_y", hud_y);
			nbt.m_128347_("hud_x_direction", hud_x_direction);
			nbt.m_128347_("hud_y_direction", hud_y_direction);
			nbt.m_128347_("hud_x_time", hud_x_time);
			nbt.m_128347_("hud_y_time", hud_y_time);
			nbt.m_128379_("hud_visibility_fps", hud_visibility_fps);
			nbt.m_128347_("hud_position_fps", hud_position_fps);
			nbt.m_128347_("hud_color_fps", hud_color_fps);
			nbt.m_128347_("hud_x_fps", hud_x_fps);
			nbt.m_128347_("hud_y_fps", hud_y_fps);
			nbt.m_128347_("hud_style", hud_style);
			nbt.m_128347_("hud_style_direction", hud_style_direction);
			nbt.m_128347_("hud_style_time", hud_style_time);
			nbt.m_128347_("hud_style_fps", hud_style_fps);
			nbt.m_128379_("hud_anim", hud_anim);
			nbt.m_128379_("hud_anim_direction", hud_anim_direction);
			nbt.m_128379_("hud_anim_time", hud_anim_time);
			nbt.m_128379_("hud_anim_fps", hud_anim_fps);
			nbt.m_128379_("hud_ping_visibility", hud_ping_visibility);
			nbt.m_128347_("hud_theme", hud_theme);
			nbt.m_128347_("hud_scale", hud_scale);
			nbt.m_128347_("hud_scale_direction", hud_scale_direction);
			nbt.m_128347_("hud_scale_time", hud_scale_time);
			nbt.m_128347_("hud_scale_fps", hud_scale_fps);
			nbt.m_128379_("hud_shadow", hud_shadow);
			nbt.m_128379_("hud_shadow_direction", hud_shadow_direction);
			nbt.m_128379_("hud_shadow_time", hud_shadow_time);
			nbt.m_128379_("hud_shadow_fps", hud_shadow_fps);
			nbt.m_128347_("hud_alpha", hud_alpha);
			nbt.m_128347_("hud_alpha_direction", hud_alpha_direction);
			nbt.m_128347_("hud_alpha_time", hud_alpha_time);
			nbt.m_128347_("hud_alpha_fps", hud_alpha_fps);
			nbt.m_128347_("hud_rgb", hud_rgb);
			nbt.m_128347_("hud_rgb_direction", hud_rgb_direction);
			nbt.m_128347_("hud_rgb_time", hud_rgb_time);
			nbt.m_128347_("hud_rgb_fps", hud_rgb_fps);
			nbt.m_128347_("hud_rgb_mode", hud_rgb_mode);
			nbt.m_128347_("hud_rgb_mode_direction", hud_rgb_mode_direction);
			nbt.m_128347_("hud_rgb_mode_time", hud_rgb_mode_time);
			nbt.m_128347_("hud_rgb_mode_fps", hud_rgb_mode_fps);
			nbt.m_128379_("hud_lowfps_warn", hud_lowfps_warn);
			return nbt;
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			hud_position = nbt.m_128459_("hud_position");
			hud_visibility = nbt.m_128471_("hud_visibility");
			hud_color = nbt.m_128459_("hud_color");
			hud_visibility_direction = nbt.m_128471_("hud_visibility_direction");
			hud_position_direction = nbt.m_128459_("hud_position_direction");
			hud_color_direction = nbt.m_128459_("hud_color_direction");
			hud_visibility_time = nbt.m_128471_("hud_visibility_time");
			hud_position_time = nbt.m_128459_("hud_position_time");
			hud_color_time = nbt.m_128459_("hud_color_time");
			hud_x = nbt.m_128459_("hud_x");
			hud_y = nbt.m_128459_("hud_y");
			hud_x_direction = nbt.m_128459_("hud_x_direction");
			hud_y_direction = nbt.m_128459_("hud_y_direction");
			hud_x_time = nbt.m_128459_("hud_x_time");
			hud_y_time = nbt.m_128459_("hud_y_time");
			hud_visibility_fps = nbt.m_128471_("hud_visibility_fps");
			hud_position_fps = nbt.m_128459_("hud_position_fps");
			hud_color_fps = nbt.m_128459_("hud_color_fps");
			hud_x_fps = nbt.m_128459_("hud_x_fps");
			hud_y_fps = nbt.m_128459_("hud_y_fps");
			hud_style = nbt.m_128459_("hud_style");
			hud_style_direction = nbt.m_128459_("hud_style_direction");
			hud_style_time = nbt.m_128459_("hud_style_time");
			hud_style_fps = nbt.m_128459_("hud_style_fps");
			hud_anim = nbt.m_128471_("hud_anim");
			hud_anim_direction = nbt.m_128471_("hud_anim_direction");
			hud_anim_time = nbt.m_128471_("hud_anim_time");
			hud_anim_fps = nbt.m_128471_("hud_anim_fps");
			hud_ping_visibility = nbt.m_128471_("hud_ping_visibility");
			hud_theme = nbt.m_128459_("hud_theme");
			hud_scale = nbt.m_128459_("hud_scale");
			hud_scale_direction = nbt.m_128459_("hud_scale_direction");
			hud_scale_time = nbt.m_128459_("hud_scale_time");
			hud_scale_fps = nbt.m_128459_("hud_scale_fps");
			hud_shadow = nbt.m_128471_("hud_shadow");
			hud_shadow_direction = nbt.m_128471_("hud_shadow_direction");
			hud_shadow_time = nbt.m_128471_("hud_shadow_time");
			hud_shadow_fps = nbt.m_128471_("hud_shadow_fps");
			hud_alpha = nbt.m_128459_("hud_alpha");
			hud_alpha_direction = nbt.m_128459_("hud_alpha_direction");
			hud_alpha_time = nbt.m_128459_("hud_alpha_time");
			hud_alpha_fps = nbt.m_128459_("hud_alpha_fps");
			hud_rgb = nbt.m_128459_("hud_rgb");
			hud_rgb_direction = nbt.m_128459_("hud_rgb_direction");
			hud_rgb_time = nbt.m_128459_("hud_rgb_time");
			hud_rgb_fps = nbt.m_128459_("hud_rgb_fps");
			hud_rgb_mode = nbt.m_128459_("hud_rgb_mode");
			hud_rgb_mode_direction = nbt.m_128459_("hud_rgb_mode_direction");
			hud_rgb_mode_time = nbt.m_128459_("hud_rgb_mode_time");
			hud_rgb_mode_fps = nbt.m_128459_("hud_rgb_mode_fps");
			hud_lowfps_warn = nbt.m_128471_("hud_lowfps_warn");
		}

		/**
		 * Nothing is sent immediately. The tick handler picks the flag up at the end of the
		 * current server tick.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	/**
	 * The record holds a reference to the live server object rather than a snapshot. Its values
	 * are read when the encoder serializes the message.
	 */
	public static record PlayerVariablesSyncMessage(PlayerVariables data) {
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// The decoding path starts from a fresh PlayerVariables with field defaults and then
			// overwrites all of its fields from the tag read off the buffer.
			this(new PlayerVariables());
			data.deserializeNBT(buffer.m_130260_());
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// Sends the whole object as one NBT tag, so the packet grows with every field added to
			// serializeNBT.
			buffer.m_130079_(message.data.serializeNBT());
		}

		public static void handleData(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// enqueueWork defers the update to the main thread instead of touching game state on
			// the network thread.
			context.enqueueWork(() -> {
				// Copies of this message arriving on the server are ignored, so a client cannot
				// overwrite its server-side settings this way.
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null) {
					// The values are written into the client's existing capability object through
					// a serialize and deserialize round trip, so the client keeps the same object
					// while all of its fields are replaced.
					Minecraft.m_91087_().f_91074_.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
							.ifPresent(capability -> capability.deserializeNBT(message.data.serializeNBT()));
				}
			});
			// The packet is marked handled at once, before the queued work has actually run.
			context.setPacketHandled(true);
		}
	}
}
