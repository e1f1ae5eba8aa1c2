// Stand-in for Forge's FakePlayer, written for this project.
package net.minecraftforge.common.util;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(Level level, UUID uuid) {
		super(level, uuid);
	}
}
