/*
 * Client-side container screen for a DirectionSettingsMenu, holding the world, x, y, z position
 * and player copied from that menu at construction. m_7856_ adds four translated buttons. Each
 * sends a DirectionSettingsButtonMessage with its index (0 to 3) and the stored position to the
 * server via PACKET_HANDLER, then calls DirectionSettingsButtonMessage.handleButtonAction locally
 * with identical arguments. The other overrides draw a single translated label and intercept key
 * code 256.
 */
package net.selbedex.forgesimpleindicatorcoordinates.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesMod;
import net.selbedex.forgesimpleindicatorcoordinates.init.ForgesimpleindicatorcoordinatesModScreens;
import net.selbedex.forgesimpleindicatorcoordinates.DirectionSettingsButtonMessage;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesModMenus.DirectionSettingsMenu;

public class DirectionSettingsScreen extends AbstractContainerScreen<DirectionSettingsMenu> implements ForgesimpleindicatorcoordinatesModScreens.ScreenAccessor {

	private final Level world;

	/**
	 * Fixed at construction from the menu; these values are forwarded untouched with every button
	 * press.
	 */
	private final int x, y, z;
	/**
	 * Only the client-side handleButtonAction calls receive this player.
	 */
	private final Player entity;

	private boolean menuStateUpdateActive = false;
	private Button button_toggle;

	private Button button_position;

	private Button button_color;

	private Button button_back;

	/**
	 * The menu must already carry world, position and player, since nothing here is computed; the
	 * two inherited fields get the constants 176 and 166.
	 */
	public DirectionSettingsScreen(DirectionSettingsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Code 256 is handled here: m_6915_ runs on f_96541_.f_91074_ and true stops the
		// superclass from also handling it; other codes fall through unchanged.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Draws one translated label at (55, -31) with colour argument -3355648, the same
		// placement the coordinates screen uses.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.forgesimpleindicatorcoordinates.direction_settings.label_direction"), 55, -31, -3355648, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Index 0 is toggle, 1 position, 2 color and 3 back; as the only difference between
		// handlers, the index is what distinguishes the buttons for both the message and the local
		// call.
		button_toggle = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.direction_settings.button_toggle"), e -> {
			// The locals equal the fields; z comes from the field directly.
			int x = DirectionSettingsScreen.this.x;
			int y = DirectionSettingsScreen.this.y;
			// The message goes out before the local action runs, so every click triggers both.
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new DirectionSettingsButtonMessage(0, x, y, z));
			DirectionSettingsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 55, this.f_97736_ + 1, 56, 20).m_253136_();
		this.m_142416_(button_toggle);
		button_position = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.direction_settings.button_position"), e -> {
			int x = DirectionSettingsScreen.this.x;
			int y = DirectionSettingsScreen.this.y;
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new DirectionSettingsButtonMessage(1, x, y, z));
			DirectionSettingsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 50, this.f_97736_ + 24, 67, 20).m_253136_();
		this.m_142416_(button_position);
		button_color = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.direction_settings.button_color"), e -> {
			int x = DirectionSettingsScreen.this.x;
			int y = DirectionSettingsScreen.this.y;
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new DirectionSettingsButtonMessage(2, x, y, z));
			DirectionSettingsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 57, this.f_97736_ + 47, 51, 20).m_253136_();
		this.m_142416_(button_color);
		button_back = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.direction_settings.button_back"), e -> {
			int x = DirectionSettingsScreen.this.x;
			int y = DirectionSettingsScreen.this.y;
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new DirectionSettingsButtonMessage(3, x, y, z));
			DirectionSettingsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 240, this.f_97736_ + 174, 46, 20).m_253136_();
		this.m_142416_(button_back);
	}
}
