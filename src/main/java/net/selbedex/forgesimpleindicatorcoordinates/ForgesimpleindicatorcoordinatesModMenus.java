/*
 * Registers five menu types under the mod id, binds each to a client screen at setup, and gives
 * them a shared base holding the player, level, an optional block position and a small keyed state
 * map. Each menu type is built through IForgeMenuType.create, so its constructor receives an
 * extra-data buffer from which BaseMenu reads a BlockPos when present. MenuAccessor stores state
 * under elementType:name keys, passes each change to the other side as a MenuStateUpdateMessage,
 * and reads values back against a typed default.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgesimpleindicatorcoordinatesModMenus {
	/**
	 * Menu types are created lazily by this register; a RegistryObject's get works only after
	 * registration has run, and every menu constructor calls it.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "forgesimpleindicatorcoordinates");
	public static final RegistryObject<MenuType<SimpleIndicatorCoordinatesGuiMenu>> SIMPLE_INDICATOR_COORDINATES_GUI = REGISTRY.register("simple_indicator_coordinates_gui", () -> IForgeMenuType.create(SimpleIndicatorCoordinatesGuiMenu::new));
	public static final RegistryObject<MenuType<CoordinatesSettingsMenu>> COORDINATES_SETTINGS = REGISTRY.register("coordinates_settings", () -> IForgeMenuType.create(CoordinatesSettingsMenu::new));
	public static final RegistryObject<MenuType<DirectionSettingsMenu>> DIRECTION_SETTINGS = REGISTRY.register("direction_settings", () -> IForgeMenuType.create(DirectionSettingsMenu::new));
	public static final RegistryObject<MenuType<TimeSettingsMenu>> TIME_SETTINGS = REGISTRY.register("time_settings", () -> IForgeMenuType.create(TimeSettingsMenu::new));
	public static final RegistryObject<MenuType<FpsSettingsMenu>> FPS_SETTINGS = REGISTRY.register("fps_settings", () -> IForgeMenuType.create(FpsSettingsMenu::new));
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ScreenRegistrar {
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
			// enqueueWork runs the bindings on the main thread rather than on the thread that
			// delivers the setup event.
			event.enqueueWork(() -> {
				// Pairs each menu type with the screen constructor used when that menu opens on
				// the client.
				MenuScreens.m_96206_(SIMPLE_INDICATOR_COORDINATES_GUI.get(), ForgesimpleindicatorcoordinatesModScreens.SimpleIndicatorCoordinatesGuiScreen::new);
				MenuScreens.m_96206_(COORDINATES_SETTINGS.get(), ForgesimpleindicatorcoordinatesModScreens.CoordinatesSettingsScreen::new);
				MenuScreens.m_96206_(DIRECTION_SETTINGS.get(), ForgesimpleindicatorcoordinatesModScreens.DirectionSettingsScreen::new);
				MenuScreens.m_96206_(TIME_SETTINGS.get(), ForgesimpleindicatorcoordinatesModScreens.TimeSettingsScreen::new);
				MenuScreens.m_96206_(FPS_SETTINGS.get(), ForgesimpleindicatorcoordinatesModScreens.FpsSettingsScreen::new);
			});
		}
	}
	public static abstract class BaseMenu extends AbstractContainerMenu implements MenuAccessor {
		// Holds at most five distinct state entries; new keys beyond that are ignored
		public final Map<String, Object> menuState = new HashMap<>() {
			// A put for an existing key still replaces it; with five keys stored, a sixth new key
			// returns null and is not stored.
			@Override
			public Object put(String key, Object value) {
				if (!containsKey(key) && size() >= 5)
					return null;
				return super.put(key, value);
			}
		};
		public final Level world;
		public final Player entity;
		public int x, y, z;
		/**
		 * Stays the f_39287_ default, and x, y and z stay 0, unless extra data arrives.
		 */
		private ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
		private IItemHandler internal;
		private final Map<Integer, Slot> customSlots = new HashMap<>();
		private boolean bound = false;
		private Supplier<Boolean> boundItemMatcher = null;
		private Entity boundEntity = null;
		private BlockEntity boundBlockEntity = null;
		protected BaseMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
			super(type, id);
			this.entity = inv.f_35978_;
			this.world = inv.f_35978_.m_9236_();
			this.internal = new ItemStackHandler(0);
			if (extraData != null) {
				// For a read position of (10, 64, -5), x, y and z become 10, 64 and -5, and access
				// is tied to that position in this world.
				BlockPos pos = extraData.m_130135_();
				access = ContainerLevelAccess.m_39289_(world, pos);
				x = pos.m_123341_();
				y = pos.m_123342_();
				z = pos.m_123343_();
			}
		}
		/**
		 * When bound, the first set of item matcher, block entity and entity decides; otherwise
		 * the result is true.
		 */
		@Override
		public boolean m_6875_(Player player) {
			if (bound) {
				if (this.boundItemMatcher != null)
					return boundItemMatcher.get();
				else if (this.boundBlockEntity != null)
					return m_38889_(access, player, this.boundBlockEntity.m_58900_().m_60734_());
				else if (this.boundEntity != null)
					return this.boundEntity.m_6084_();
			}
			return true;
		}
		/**
		 * Returns the same constant stack for any index and moves nothing.
		 */
		@Override
		public ItemStack m_7648_(Player playerIn, int index) {
			return ItemStack.f_41583_;
		}
		/**
		 * Callers get a read-only view; writing through it throws UnsupportedOperationException.
		 */
		@Override
		public Map<Integer, Slot> getSlots() {
			return Collections.unmodifiableMap(customSlots);
		}
		/**
		 * Returns the live map, so callers' writes pass through the five-key cap.
		 */
		@Override
		public Map<String, Object> getMenuState() {
			return menuState;
		}
	}
	/**
	 * Each subclass only passes its own registered type up, so it must be constructed after
	 * registration.
	 */
	public static class SimpleIndicatorCoordinatesGuiMenu extends BaseMenu {
		public SimpleIndicatorCoordinatesGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
			super(ForgesimpleindicatorcoordinatesModMenus.SIMPLE_INDICATOR_COORDINATES_GUI.get(), id, inv, extraData);
		}
	}
	public static class CoordinatesSettingsMenu extends BaseMenu {
		public CoordinatesSettingsMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
			super(ForgesimpleindicatorcoordinatesModMenus.COORDINATES_SETTINGS.get(), id, inv, extraData);
		}
	}
	public static class DirectionSettingsMenu extends BaseMenu {
		public DirectionSettingsMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
			super(ForgesimpleindicatorcoordinatesModMenus.DIRECTION_SETTINGS.get(), id, inv, extraData);
		}
	}
	public static class TimeSettingsMenu extends BaseMenu {
		public TimeSettingsMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
			super(ForgesimpleindicatorcoordinatesModMenus.TIME_SETTINGS.get(), id, inv, extraData);
		}
	}
	public static class FpsSettingsMenu extends BaseMenu {
		public FpsSettingsMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
			super(ForgesimpleindicatorcoordinatesModMenus.FPS_SETTINGS.get(), id, inv, extraData);
		}
	}
	/**
	 * Implemented by BaseMenu; element 2 named speed is stored under the key 2:speed.
	 */
	public interface MenuAccessor {
		public Map<String, Object> getMenuState();
		public Map<Integer, Slot> getSlots();
		/**
		 * On a server player the state goes to that player; on a player whose level has f_46443_
		 * set, the open screen is updated first when needClientUpdate is true, then the state goes
		 * to the server.
		 */
		default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
			// The local put runs on both sides before sending; if five other keys are stored it is
			// dropped locally while the message still goes out.
			getMenuState().put(elementType + ":" + name, elementState);
			if (player instanceof ServerPlayer serverPlayer)
				ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new MenuStateUpdateMessage(elementType, name, elementState));
			else if (player.m_9236_().f_46443_) {
				if (Minecraft.m_91087_().f_91080_ instanceof ScreenAccessor accessor && needClientUpdate) {
					accessor.updateMenuState(elementType, name, elementState);
				}
				ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
			}
		}
		@SuppressWarnings("unchecked")
		default <T> T getMenuState(int elementType, String name, T defaultValue) {
			try {
				Object value = this.getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
				// The cast to T is erased, so the value is checked against the default's class here,
				// where a mismatch is caught.
				return defaultValue == null ? (T) value : (T) defaultValue.getClass().cast(value);
			} catch (ClassCastException e) {
				return defaultValue;
			}
		}
	}
	/**
	 * Implemented by screens that take state pushed by sendMenuStateUpdate, found by checking the
	 * client's f_91080_ screen.
	 */
	public interface ScreenAccessor {
		public void updateMenuState(int elementType, String name, Object elementState);
	}
}
