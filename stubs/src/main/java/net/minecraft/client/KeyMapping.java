// Stand-in for the game's KeyMapping, written for this project: counts clicks and holds the down state.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private final String name;
	private final int key;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, InputConstants.Type type, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
	}

	public KeyMapping(String name, int key, String category) {
		this(name, InputConstants.Type.KEYSYM, key, category);
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public void m_7249_(boolean isDown) {
		this.isDown = isDown;
	}

	/** Host side: the key code this mapping is bound to. */
	public int keyCode() {
		return key;
	}

	/** Host side: the bound key goes down (one click) or up. */
	public void press(boolean down) {
		if (down)
			clickCount++;
		m_7249_(down);
	}
}
