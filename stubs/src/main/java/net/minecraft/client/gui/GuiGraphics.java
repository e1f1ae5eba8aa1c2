// Stand-in for the game's GuiGraphics, written for this project: draws on an ARGB image and keeps each drawn string.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
	private static final int[] CODES = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
			0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

	/** A drawn string: its screen position, its text without colour codes and its base colour. */
	public record Text(int x, int y, String text, int color) {
	}

	public final BufferedImage image;
	public final List<Text> texts = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	private final Graphics2D g;

	public GuiGraphics(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		g = image.createGraphics();
		g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
	}

	public PoseStack m_280168_() {
		return pose;
	}

	public void m_280588_(int x1, int y1, int x2, int y2) {
		// Replaces any clip; the game intersects it with the clip already open.
		g.setClip(x1, y1, Math.max(0, x2 - x1), Math.max(0, y2 - y1));
	}

	/**
	 * Clears all clips; the game removes only the latest.
	 */
	public void m_280618_() {
		g.setClip(null);
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		int ax = Math.round(pose.x(Math.min(x1, x2))), ay = Math.round(pose.y(Math.min(y1, y2)));
		int bx = Math.round(pose.x(Math.max(x1, x2))), by = Math.round(pose.y(Math.max(y1, y2)));
		g.setColor(new Color(color, true));
		g.fillRect(ax, ay, bx - ax, by - ay);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.formatted(), x, y, color, shadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		// As in the game, a colour with no alpha bits is drawn opaque.
		if ((color & 0xFC000000) == 0)
			color |= 0xFF000000;
		float sx = pose.x(x), sy = pose.y(y), scale = pose.scale();
		String plain = text.replaceAll("\u00a7.", "");
		if (!plain.isEmpty() && (g.getClip() == null || g.getClip().contains(sx, sy)))
			texts.add(new Text(Math.round(sx), Math.round(sy), plain, color));
		if (shadow)
			draw(text, sx + scale, sy + scale, scale, color, true);
		draw(text, sx, sy, scale, color, false);
		return x + font.m_92895_(text) + (shadow ? 1 : 0);
	}

	private void draw(String text, float x, float y, float scale, int base, boolean shadow) {
		AffineTransform old = g.getTransform();
		g.translate(x, y);
		g.scale(scale, scale);
		int color = base;
		int cx = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\u00a7' && i + 1 < text.length()) {
				char code = Character.toLowerCase(text.charAt(++i));
				int index = "0123456789abcdef".indexOf(code);
				if (index >= 0)
					color = (base & 0xFF000000) | CODES[index];
				else if (code == 'r')
					color = base;
				continue;
			}
			// The shadow is the colour at a quarter of its brightness, as in the game.
			g.setColor(new Color(shadow ? (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2) : color, true));
			g.drawString(String.valueOf(c), cx, 8);
			cx += 6;
		}
		g.setTransform(old);
	}
}
