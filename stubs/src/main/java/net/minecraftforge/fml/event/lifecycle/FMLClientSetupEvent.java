// Stand-in for Forge's FMLClientSetupEvent, written for this project: queued work runs when the host says.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public void enqueueWork(Runnable work) {
		this.work.add(work);
	}

	/** Host side: runs the queued work on the main thread, in order. */
	public void runQueuedWork() {
		work.forEach(Runnable::run);
	}
}
