// Stand-in for the game's Slot, written for this project; the menus here hold none.
package net.minecraft.world.inventory;

public class Slot {
}
