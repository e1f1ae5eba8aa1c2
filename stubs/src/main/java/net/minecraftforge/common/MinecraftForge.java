// Stand-in for Forge's MinecraftForge, written for this project.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	/** Not final, so that each start of the host gets a bus of its own. */
	public static IEventBus EVENT_BUS = new EventBus();
}
