// Stand-in for the game's Font, written for this project: 6 pixels a character, colour codes not counted.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public final int f_92710_ = 9;

	public int m_92895_(String text) {
		return 6 * text.replaceAll("\u00a7.", "").length();
	}

	public int m_92852_(Component text) {
		return m_92895_(text.getString());
	}
}
