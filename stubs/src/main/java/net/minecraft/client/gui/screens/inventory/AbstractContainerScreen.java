// Stand-in for the game's AbstractContainerScreen, written for this project: a centred panel bound to a menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T f_97732_;
	protected int f_97726_ = 176;
	protected int f_97727_ = 166;
	protected int f_97735_;
	protected int f_97736_;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.f_97732_ = menu;
	}

	public T m_6262_() {
		return f_97732_;
	}

	@Override
	protected void m_7856_() {
		this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
		this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
	}

	@Override
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		m_7286_(g, partialTick, mouseX, mouseY);
		super.m_88315_(g, mouseX, mouseY, partialTick);
		g.m_280168_().m_85836_();
		g.m_280168_().m_252880_(f_97735_, f_97736_, 0);
		m_280003_(g, mouseX, mouseY);
		g.m_280168_().m_85849_();
	}

	protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

	protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
		// Only the title is drawn here; the game's container screen also draws the player
		// inventory label.
		g.m_280614_(f_96547_, f_96539_, 8, 6, 0x404040, false);
	}

	/** The menu has no slots, so there is never a tooltip to draw. */
	protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
	}

	@Override
	public void m_7379_() {
		f_96541_.f_91074_.m_6915_();
	}
}
