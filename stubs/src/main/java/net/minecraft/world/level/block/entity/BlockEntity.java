// Stand-in for the game's BlockEntity, written for this project.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	private final BlockState state;

	public BlockEntity(BlockState state) {
		this.state = state;
	}

	public BlockState m_58900_() {
		return state;
	}
}
