/*
 * Client-side container screen for a CoordinatesSettingsMenu; the constructor copies the menu's
 * world, x, y, z position and player once. m_7856_ builds four translated buttons. Each button's
 * handler sends a CoordinatesSettingsButtonMessage, made of a button index from 0 to 3 and that
 * stored position, to the server through PACKET_HANDLER. It then runs
 * CoordinatesSettingsButtonMessage.handleButtonAction on this client with the same values. The
 * other overrides draw one translated label and consume key code 256.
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
import net.selbedex.forgesimpleindicatorcoordinates.CoordinatesSettingsButtonMessage;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesModMenus.CoordinatesSettingsMenu;

public class CoordinatesSettingsScreen extends AbstractContainerScreen<CoordinatesSettingsMenu> implements ForgesimpleindicatorcoordinatesModScreens.ScreenAccessor {

	private final Level world;

	/**
	 * Copied from the menu at construction and never changed afterwards; every message and every
	 * local action from this screen receives exactly these three values.
	 */
	private final int x, y, z;
	/**
	 * Player taken from the menu; only the local handleButtonAction calls use it.
	 */
	private final Player entity;

	private boolean menuStateUpdateActive = false;
	private Button button_toggle;

	private Button button_position;

	private Button button_color;

	private Button button_back;

	/**
	 * Everything is read from container, so the menu must already hold its world, position and
	 * player when the screen is built; the two inherited fields are set to the constants 176 and
	 * 166, not derived from the menu.
	 */
	public CoordinatesSettingsScreen(CoordinatesSettingsMenu container, Inventory inventory, Component text) {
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
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// This is the only text this override draws, a translated label at offset (55, -31) with
		// the fixed colour argument -3355648.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_settings.label_coordinates"), 55, -31, -3355648, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The first message argument is the button index: 0 toggle, 1 position, 2 color, 3 back.
		// It is the only value that differs between the four handlers, so it alone tells the
		// message and handleButtonAction which button was pressed.
		button_toggle = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_settings.button_toggle"), e -> {
			// These locals shadow the fields with identical values, while z is read straight from
			// the field; all three reach the message unchanged.
			int x = CoordinatesSettingsScreen.this.x;
			int y = CoordinatesSettingsScreen.this.y;
			// The packet is sent first and the same action then runs here with the stored player,
			// so one click yields both a server message and a local call.
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new CoordinatesSettingsButtonMessage(0, x, y, z));
			CoordinatesSettingsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 55, this.f_97736_ + 1, 56, 20).m_253136_();
		this.m_142416_(button_toggle);
		button_position = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_settings.button_position"), e -> {
			int x = CoordinatesSettingsScreen.this.x;
			int y = CoordinatesSettingsScreen.this.y;
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new CoordinatesSettingsButtonMessage(1, x, y, z));
			CoordinatesSettingsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 50, this.f_97736_ + 24, 67, 20).m_253136_();
		this.m_142416_(button_position);
		button_color = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_settings.button_color"), e -> {
			int x = CoordinatesSettingsScreen.this.x;
			int y = CoordinatesSettingsScreen.this.y;
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new CoordinatesSettingsButtonMessage(2, x, y, z));
			CoordinatesSettingsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 57, this.f_97736_ + 47, 51, 20).m_253136_();
		this.m_142416_(button_color);
		button_back = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_settings.button_back"), e -> {
			int x = CoordinatesSettingsScreen.this.x;
			int y = CoordinatesSettingsScreen.this.y;
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new CoordinatesSettingsButtonMessage(3, x, y, z));
			CoordinatesSettingsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 240, this.f_97736_ + 174, 46, 20).m_253136_();
		this.m_142416_(button_back);
	}
}
