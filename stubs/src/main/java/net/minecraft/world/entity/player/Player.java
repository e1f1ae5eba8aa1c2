// Stand-in for the game's Player, written for this project: an entity with an inventory and an open menu.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
	private final Inventory inventory = new Inventory(this);
	/** The open menu; null while none is. */
	public AbstractContainerMenu f_36096_;

	protected Player(Level level, UUID uuid) {
		super(level, uuid);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public void m_6915_() {
		// Null here, while the game falls back to the inventory menu.
		f_36096_ = null;
	}
}
