/*
 * Binds four menu types to their screen constructors through MenuScreens.m_96206_ once client
 * setup runs. It also declares ScreenAccessor, a callback through which a menu's state change is
 * passed as an element type, a name and an untyped state value.
 */
package net.selbedex.forgesimpleindicatorcoordinates.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.selbedex.forgesimpleindicatorcoordinates.client.gui.CoordinatesSettingsScreen;
import net.selbedex.forgesimpleindicatorcoordinates.client.gui.DirectionSettingsScreen;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesModMenus;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesModScreens.SimpleIndicatorCoordinatesGuiScreen;
import net.selbedex.forgesimpleindicatorcoordinates.client.gui.TimeSettingsScreen;

/**
 * From an older version and not subscribed: ForgesimpleindicatorcoordinatesModMenus.ScreenRegistrar
 * binds the screens of all five menu types, and a menu type takes one screen.
 */
public class ForgesimpleindicatorcoordinatesModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// The four bindings run inside enqueueWork, so Forge performs them in the setup work it
		// queues rather than during the event's own dispatch.
		event.enqueueWork(() -> {
			// Each menu type's get() is only called inside the queued lambda, so the registry
			// objects must exist by the time that work runs.
			MenuScreens.m_96206_(ForgesimpleindicatorcoordinatesModMenus.SIMPLE_INDICATOR_COORDINATES_GUI.get(),
					SimpleIndicatorCoordinatesGuiScreen::new);
			MenuScreens.m_96206_(ForgesimpleindicatorcoordinatesModMenus.COORDINATES_SETTINGS.get(),
					CoordinatesSettingsScreen::new);
			MenuScreens.m_96206_(ForgesimpleindicatorcoordinatesModMenus.DIRECTION_SETTINGS.get(), DirectionSettingsScreen::new);
			MenuScreens.m_96206_(ForgesimpleindicatorcoordinatesModMenus.TIME_SETTINGS.get(), TimeSettingsScreen::new);
		});
	}

	/**
	 * Implementers decide what elementType and elementState mean; nothing here fixes the range of
	 * elementType or the runtime type of elementState.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
