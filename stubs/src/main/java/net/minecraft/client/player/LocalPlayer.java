// Stand-in for the game's client player, written for this project; it knows its player on the server.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	/** The same player on the integrated server: what this client's packets reach. */
	public final ServerPlayer server;

	public LocalPlayer(Level level, ServerPlayer server) {
		super(level, server.m_20148_());
		this.server = server;
	}

	@Override
	public void m_6915_() {
		// Calls the server player directly, while the game sends a packet.
		server.m_6915_();
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}
}
