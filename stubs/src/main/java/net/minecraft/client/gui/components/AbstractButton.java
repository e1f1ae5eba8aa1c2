// Stand-in for the game's AbstractButton, written for this project: a click runs m_5691_.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
	protected AbstractButton(int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public abstract void m_5691_();

	@Override
	protected void onClick(double mouseX, double mouseY) {
		m_5691_();
	}
}
