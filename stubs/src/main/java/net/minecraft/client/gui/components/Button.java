// Stand-in for the game's Button, written for this project: a plain box with centred text that runs its OnPress.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
	public interface OnPress {
		void onPress(Button button);
	}

	private final OnPress onPress;

	protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static Builder m_253074_(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	@Override
	public void m_5691_() {
		onPress.onPress(this);
	}

	@Override
	protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		int x = m_252754_(), y = m_252907_();
		// A flat grey fill, lighter when hovered, where the game draws a button sprite.
		g.m_280509_(x, y, x + f_93618_, y + f_93619_, f_93622_ ? 0xFF7A7A7A : 0xFF555555);
		var font = Minecraft.m_91087_().f_91062_;
		// Long text is centred and overflows, where the game scrolls it inside the button.
		g.m_280614_(font, m_6035_(), x + (f_93618_ - font.m_92852_(m_6035_())) / 2, y + (f_93619_ - 8) / 2,
				f_93623_ ? 0xFFFFFF : 0xA0A0A0, true);
	}

	@Override
	protected void m_168797_(NarrationElementOutput narration) {
		m_168802_(narration);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y, width = 150, height = 20;

		Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder m_252987_(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public Button m_253136_() {
			return new Button(x, y, width, height, message, onPress);
		}
	}
}
