// Stand-in for the game's client, written for this project: player, level, screen, font, FPS and ping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public Level f_91073_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	public final Window window = new Window(427, 240);
	public final ClientPacketListener connection = new ClientPacketListener();
	public int fps;

	/** The host makes one client; it becomes the instance. */
	public Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/**
	 * Null stays null; the game may show title or death screens.
	 */
	public void m_91152_(Screen screen) {
		if (f_91080_ != null)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	public int m_260875_() {
		return fps;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}
}
