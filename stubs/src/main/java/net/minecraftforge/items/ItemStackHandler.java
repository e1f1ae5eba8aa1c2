// Stand-in for Forge's ItemStackHandler, written for this project.
package net.minecraftforge.items;

public class ItemStackHandler implements IItemHandler {
	private final int size;

	public ItemStackHandler(int size) {
		this.size = size;
	}

	@Override
	public int getSlots() {
		return size;
	}
}
