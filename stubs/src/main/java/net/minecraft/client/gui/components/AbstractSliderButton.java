// Stand-in for the game's AbstractSliderButton, written for this project: click and drag set the value from the pointer.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
	protected double f_93577_;

	protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
		super(x, y, width, height, message);
		this.f_93577_ = value;
	}

	protected abstract void m_5695_();

	protected abstract void m_5697_();

	@Override
	protected void onClick(double mouseX, double mouseY) {
		setValueFromMouse(mouseX);
	}

	@Override
	protected void onDrag(double mouseX, double mouseY) {
		setValueFromMouse(mouseX);
	}

	// The bar runs from 4 pixels inside the left edge to 4 inside the right one.
	private void setValueFromMouse(double mouseX) {
		f_93577_ = Math.max(0.0, Math.min(1.0, (mouseX - (m_252754_() + 4)) / (f_93618_ - 8)));
		// Both run even for an unchanged value, unlike the game.
		m_5697_();
		m_5695_();
	}
}
