// Stand-in for the game's ServerPlayer, written for this project: the player on the integrated server.
package net.minecraft.server.level;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	private int containerCounter;
	/** Host side: where the chat messages sent to this player go. */
	public Consumer<Component> chat = message -> {
	};

	public ServerPlayer(Level level, UUID uuid) {
		super(level, uuid);
	}

	@Override
	public void m_213846_(Component message) {
		chat.accept(message);
	}

	/** The id of the next menu opened for this player, 1 to 100 as in the game. */
	public int nextContainerCounter() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}
}
