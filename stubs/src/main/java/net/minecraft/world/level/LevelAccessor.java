// Stand-in for the game's LevelAccessor, written for this project.
package net.minecraft.world.level;

public interface LevelAccessor {
	long m_8044_();
}
