// Stand-in for the game's Level, written for this project: its side and its day time.
package net.minecraft.world.level;

public class Level implements LevelAccessor {
	public final boolean f_46443_;
	private long dayTime;

	public Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	@Override
	public long m_8044_() {
		return dayTime;
	}

	/** Host side: sets the day time. */
	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}
}
