// Stand-in for Forge's IItemHandler, written for this project.
package net.minecraftforge.items;

public interface IItemHandler {
	int getSlots();
}
