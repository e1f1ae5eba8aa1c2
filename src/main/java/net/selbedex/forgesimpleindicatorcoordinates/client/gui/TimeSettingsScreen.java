/*
 * Client-side container screen for a TimeSettingsMenu; the world, x, y, z position and player come
 * from the menu once, in the constructor. m_7856_ creates four translated buttons. A click sends a
 * TimeSettingsButtonMessage holding the button's index (0 to 3) and the stored position to the
 * server through PACKET_HANDLER, then runs TimeSettingsButtonMessage.handleButtonAction on this
 * client with the same arguments. The other overrides draw one label and consume key code 256.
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
import net.selbedex.forgesimpleindicatorcoordinates.TimeSettingsButtonMessage;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesModMenus.TimeSettingsMenu;

public class TimeSettingsScreen extends AbstractContainerScreen<TimeSettingsMenu> implements ForgesimpleindicatorcoordinatesModScreens.ScreenAccessor {

	private final Level world;

	/**
	 * Taken from the menu and never changed; every button press passes these on unchanged.
	 */
	private final int x, y, z;
	/**
	 * Used only by the local handleButtonAction calls.
	 */
	private final Player entity;

	private boolean menuStateUpdateActive = false;
	private Button button_toggle;

	private Button button_position;

	private Button button_color;

	private Button button_back;

	/**
	 * Requires a menu that already holds world, position and player; the inherited fields receive
	 * the constants 176 and 166.
	 */
	public TimeSettingsScreen(TimeSettingsMenu container, Inventory inventory, Component text) {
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
		// For code 256, m_6915_ is called on f_96541_.f_91074_ and true is returned so the
		// superclass skips it; other keys are passed on.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The label sits at x offset 75, further right than the other settings screens' 55, with
		// the same y offset -31 and colour argument -3355648.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.forgesimpleindicatorcoordinates.time_settings.label_time"), 75, -31, -3355648, false);
	}

	@Override
	public void m_7856_() {
		// Runs after the superclass setup and replaces all four button_ fields with new buttons on
		// every call.
		super.m_7856_();
		// Index 0 toggle, 1 position, 2 color, 3 back; this number is the only thing separating
		// the four handlers' messages and local calls.
		button_toggle = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.time_settings.button_toggle"), e -> {
			// The locals match the fields; z is read from the field.
			int x = TimeSettingsScreen.this.x;
			int y = TimeSettingsScreen.this.y;
			// Sending precedes the local handleButtonAction, so each press reaches both the server
			// and this client.
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new TimeSettingsButtonMessage(0, x, y, z));
			TimeSettingsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 58, this.f_97736_ + 1, 56, 20).m_253136_();
		this.m_142416_(button_toggle);
		button_position = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.time_settings.button_position"), e -> {
			int x = TimeSettingsScreen.this.x;
			int y = TimeSettingsScreen.this.y;
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new TimeSettingsButtonMessage(1, x, y, z));
			TimeSettingsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 53, this.f_97736_ + 24, 67, 20).m_253136_();
		this.m_142416_(button_position);
		button_color = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.time_settings.button_color"), e -> {
			int x = TimeSettingsScreen.this.x;
			int y = TimeSettingsScreen.this.y;
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new TimeSettingsButtonMessage(2, x, y, z));
			TimeSettingsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 47, 51, 20).m_253136_();
		this.m_142416_(button_color);
		button_back = Button.m_253074_(Component.m_237115_("gui.forgesimpleindicatorcoordinates.time_settings.button_back"), e -> {
			int x = TimeSettingsScreen.this.x;
			int y = TimeSettingsScreen.this.y;
			ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new TimeSettingsButtonMessage(3, x, y, z));
			TimeSettingsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 240, this.f_97736_ + 174, 46, 20).m_253136_();
		this.m_142416_(button_back);
	}
}
