/*
 * Draws up to three HUD boxes (coordinates, facing, in-game clock) from the player's capability
 * variables. render builds the items in the fixed order 0, 1, 2, and renderItem places each one in
 * one of four corners. A box is pushed away from its corner once for each earlier visible box in
 * the same corner that overlaps it horizontally. Text colours come from § formatting codes that
 * code picks from the stored colour numbers.
 */
package net.selbedex.forgesimpleindicatorcoordinates.client.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public final class HudPreviewRenderer {
	private HudPreviewRenderer() {
	}

	/**
	 * Draws nothing if the player is null or has no capability attached; width and height are the
	 * area the corners are measured against.
	 */
	public static void render(GuiGraphics gui, Player player, int width, int height) {
		if (player == null) {
			return;
		}

		ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars = player.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElse(null);
		if (vars == null) {
			return;
		}

		// Array order matters: the index decides stacking, so coordinates keep the corner spot and
		// time is pushed furthest.
		RenderItem[] items = new RenderItem[]{
			createItem(player, vars, 0),
			createItem(player, vars, 1),
			createItem(player, vars, 2)
		};

		for (int i = 0; i < items.length; i++) {
			RenderItem item = items[i];
			if (item == null || !item.visible) {
				continue;
			}

			renderItem(gui, item, items, i, width, height);
		}
	}

	private record RenderItem(boolean visible, int position, int color, String text, int type) {
	}

	private static RenderItem createItem(Player player, ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return switch (type) {
			case 0 -> new RenderItem(vars.hud_visibility, normalize((int) vars.hud_position), (int) vars.hud_color, coordinates(player, (int) vars.hud_color), 0);
			case 1 -> new RenderItem(vars.hud_visibility_direction, normalize((int) vars.hud_position_direction), (int) vars.hud_color_direction, direction(player, (int) vars.hud_color_direction), 1);
			case 2 -> new RenderItem(vars.hud_visibility_time, normalize((int) vars.hud_position_time), (int) vars.hud_color_time, time(player.m_9236_(), (int) vars.hud_color_time), 2);
			default -> null;
		};
	}

	private static void renderItem(GuiGraphics gui, RenderItem item, RenderItem[] items, int index, int width, int height) {
		Minecraft mc = Minecraft.m_91087_();
		int textWidth = mc.f_91062_.m_92895_(item.text);
		int boxWidth = textWidth + 12;
		int boxHeight = 18;
		int margin = 6;

		// Corners: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right; normalize keeps
		// position within 0..3.
		int x = item.position == 1 || item.position == 3 ? width - boxWidth - margin : margin;
		int y = item.position == 2 || item.position == 3 ? height - boxHeight - margin : margin;

		// Each earlier visible box in the same corner that overlaps this one horizontally adds 18
		// + 3 = 21 pixels, so two earlier boxes shift this one by 42.
		int stackOffset = 0;
		for (int previous = 0; previous < index; previous++) {
			RenderItem otherItem = items[previous];
			if (otherItem == null || !otherItem.visible || otherItem.position != item.position) {
				continue;
			}

			int otherTextWidth = mc.f_91062_.m_92895_(otherItem.text);
			int otherWidth = otherTextWidth + 12;
			int otherX = otherItem.position == 1 || otherItem.position == 3 ? width - otherWidth - margin : margin;
			if (overlapsX(x, boxWidth, otherX, otherWidth)) {
				stackOffset += boxHeight + 3;
			}
		}

		// Top corners stack downward and bottom corners stack upward, so boxes always grow away
		// from the screen edge.
		y = item.position == 0 || item.position == 1 ? y + stackOffset : y - stackOffset;

		// Draw order: a shadow offset by (1, 2), the translucent body, a one-pixel accent line on
		// top, the side and bottom borders, then the text last so it sits above the fills.
		gui.m_280509_(x + 1, y + 2, x + boxWidth + 1, y + boxHeight + 2, 0x55000000);
		gui.m_280509_(x, y, x + boxWidth, y + boxHeight, 0x9A080810);
		gui.m_280509_(x, y, x + boxWidth, y + 1, accentColor(item.type));
		gui.m_280509_(x, y + boxHeight - 1, x + boxWidth, y + boxHeight, 0x663F3F55);
		gui.m_280509_(x, y, x + 1, y + boxHeight, 0x663F3F55);
		gui.m_280509_(x + boxWidth - 1, y, x + boxWidth, y + boxHeight, 0x663F3F55);
		gui.m_280056_(mc.f_91062_, item.text, x + 6, y + 5, 0xFFFFFFFF, false);
	}

	private static boolean overlapsX(int aX, int aW, int bX, int bW) {
		return aX < bX + bW && aX + aW > bX;
	}

	private static boolean visibleAt(boolean visible, double pos, int wanted) {
		return visible && normalize((int) pos) == wanted;
	}

	/**
	 * Clamps out-of-range stored values to the nearest corner, e.g. -2 becomes 0 and 7 becomes 3.
	 */
	private static int normalize(int value) {
		return Math.max(0, Math.min(3, value));
	}

	private static int accentColor(int type) {
		return switch (type) {
			case 0 -> 0xFF55CCFF;
			case 1 -> 0xFFAA77FF;
			default -> 0xFFFFCC55;
		};
	}

	private static String coordinates(Player player, int color) {
		String label = Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString();
		// The axis letters have fixed colours and only the numbers use the chosen colour;
		// Math.round turns 10.5 into 11, unlike the truncation used when the key is pressed.
		return label + " \u00A7cX\u00A7r:" + code(color, 7) + Math.round(player.m_20185_())
				+ " \u00A7aY\u00A7r:" + code(color, 7) + Math.round(player.m_20186_())
				+ " \u00A7bZ\u00A7r:" + code(color, 7) + Math.round(player.m_20189_());
	}

	private static String direction(Player player, int color) {
		String label = Component.m_237115_("text.player.hud.direction").getString();
		String key = switch (player.m_6350_()) {
			case SOUTH -> "text.player.direction_south";
			case NORTH -> "text.player.direction_north";
			case WEST -> "text.player.direction_west";
			case EAST -> "text.player.direction_east";
			// Any facing other than the four horizontal ones falls back to the south text.
			default -> "text.player.direction_south";
		};
		return label + code(color, 6) + Component.m_237115_(key).getString();
	}

	private static String time(Level world, int color) {
		// floorMod keeps day time in 0..23999 even for negative values. Tick 0 reads 06:00; tick
		// 1500 gives hours (1 + 6) % 24 = 7 and minutes 500 * 60 / 1000 = 30, so 07:30; tick 18000
		// wraps to 00:00.
		long ticks = Math.floorMod(world.m_8044_(), 24000L);
		long hours = ((ticks / 1000L) + 6L) % 24L;
		long minutes = (ticks % 1000L) * 60L / 1000L;
		return Component.m_237115_("time.label.message").getString() + code(color, 7)
				+ String.format("%02d:%02d", hours, minutes);
	}

	private static String code(int color, int count) {
		// count limits how many codes can be chosen: colour 9 gives case 2 with count 7 but case 3
		// with count 6, and -1 with count 7 gives case 6.
		return switch (Math.floorMod(color, count)) {
			case 0 -> "\u00A7c";
			case 1 -> "\u00A7f";
			case 2 -> "\u00A7a";
			case 3 -> "\u00A7e";
			case 4 -> "\u00A7b";
			case 5 -> "\u00A76";
			case 6 -> "\u00A75";
			default -> "\u00A7f";
		};
	}
}
