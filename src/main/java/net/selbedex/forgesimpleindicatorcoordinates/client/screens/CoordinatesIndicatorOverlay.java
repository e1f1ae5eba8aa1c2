/*
 * Draws up to four text indicators on the in-game HUD, showing rounded entity coordinates (type
 * 0), facing and yaw (1), world time of day (2) and frame rate with optional ping (3), each set up
 * by per-type fields of the player's PlayerVariables capability. On each post-GUI render event,
 * renderHud first runs applySorting, which moves freely placed (position 4) boxes off the
 * corner-anchored boxes and off each other, writes new positions back into the variables and
 * reports them to the server, and then draws every type through getBox and drawIndicator. getBox
 * is where box text, size and position are computed, and the sorting, placement and drawing code
 * all call it. Static per-type arrays keep animation state between frames, and pinnedType names
 * one type whose box sorting never moves.
 */
package net.selbedex.forgesimpleindicatorcoordinates.client.screens;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbedex.forgesimpleindicatorcoordinates.ForgesimpleindicatorcoordinatesMod;
import net.selbedex.forgesimpleindicatorcoordinates.UpdateHudPositionMessage;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

@Mod.EventBusSubscriber(modid = "forgesimpleindicatorcoordinates", value = Dist.CLIENT)
public class CoordinatesIndicatorOverlay {
	/**
	 * Margin kept from the screen edges, the horizontal text inset (multiplied by scale), and the
	 * lower bound used by both on-screen clamp helpers.
	 */
	private static final int PADDING = 6;
	private static final int GAP = 4;
	/**
	 * Vertical space between boxes stacked in one corner, also kept between a moved custom box and
	 * the box it was pushed around.
	 */
	private static final int BOX_GAP = 3;
	private static final int BACKGROUND = 0xA0000000;
	private static final int BORDER = 0x66555555;
	private static final int SHADOW = 0x50000000;
	/**
	 * Per-type state indexed by type 0..3 and kept across frames by updateAnimState; animStart
	 * holds the Util.m_137550_() millisecond time at which that type's intro animation last
	 * restarted.
	 */
	private static final boolean[] lastVisible = new boolean[4];
	private static final int[] lastStyle = new int[4];
	private static final long[] animStart = new long[4];
	/**
	 * -1 means nothing is pinned; applySorting treats only values 0..3 as a pin.
	 */
	private static int pinnedType = -1;
	public static void setPinnedType(int type) {
		pinnedType = type;
	}
	public static int getPinnedType() {
		return pinnedType;
	}
	public static boolean isPositionVisible(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		if (type < 0 || type > 3) return false;
		return visibilityByType(vars, type);
	}
	public static boolean isCustomPosition(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return isCustomPos(vars, type);
	}
	public static void setCustomPosition(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type, int x, int y) {
		if (vars == null) return;
		setCustomPos(vars, type, x, y);
		// position 4 marks a freely placed box
		switch (type) {
			case 0: vars.hud_position = 4.0; break;
			case 1: vars.hud_position_direction = 4.0; break;
			case 2: vars.hud_position_time = 4.0; break;
			case 3: vars.hud_position_fps = 4.0; break;
			default: break;
		}
	}
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer localPlayer = mc.f_91074_;
		// Draws nothing when there is no local player, when f_91073_ is null or when f_91080_ is
		// set; otherwise passes the width and height read from the event's window.
		if (localPlayer == null || mc.f_91073_ == null || mc.f_91080_ != null) return;
		renderHud(event.getGuiGraphics(), localPlayer, event.getWindow().m_85445_(), event.getWindow().m_85446_());
	}
	public static void renderHud(GuiGraphics gui, Player player, int width, int height) {
		if (player == null) return;
		ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars = player.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES)
				.orElse(null);
		// Without the capability nothing is drawn. Sorting runs before drawing on every frame, so
		// getBox inside drawIndicator already sees the custom positions adjusted this frame.
		if (vars == null) return;
		applySorting(player, vars, width, height);
		for (int type = 0; type < 4; type++) {
			drawIndicator(gui, player, width, height, vars, type);
		}
	}
	/**
	 * Screen rectangle plus the exact text drawn in it; as a record it compares by all five
	 * components, which applySorting relies on when taking a box out of its own obstacle list.
	 */
	public record HudBox(int x, int y, int width, int height, String text) {
	}
	/**
	 * Returns the box for one type, or null when the type is out of range, hidden, or its text is
	 * empty; callers treat null as no box.
	 */
	public static HudBox getBox(Player player, ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type, int width, int height) {
		boolean visible;
		int rawPosition;
		String text;
		double customX;
		double customY;
		switch (type) {
			case 0 -> {
				visible = vars.hud_visibility;
				rawPosition = (int) vars.hud_position;
				int color = (int) vars.hud_color;
				text = formatCoords(player, color);
				customX = vars.hud_x;
				customY = vars.hud_y;
			}
			case 1 -> {
				visible = vars.hud_visibility_direction;
				rawPosition = (int) vars.hud_position_direction;
				int color = (int) vars.hud_color_direction;
				text = formatDirection(player, color);
				customX = vars.hud_x_direction;
				customY = vars.hud_y_direction;
			}
			case 2 -> {
				visible = vars.hud_visibility_time;
				rawPosition = (int) vars.hud_position_time;
				int color = (int) vars.hud_color_time;
				text = formatTime(player.m_9236_(), color);
				customX = vars.hud_x_time;
				customY = vars.hud_y_time;
			}
			case 3 -> {
				visible = vars.hud_visibility_fps;
				rawPosition = (int) vars.hud_position_fps;
				int color = (int) vars.hud_color_fps;
				text = formatFps(color, vars.hud_ping_visibility);
				customX = vars.hud_x_fps;
				customY = vars.hud_y_fps;
			}
			default -> {
				return null;
			}
		}
		if (!visible || text == null || text.isEmpty()) return null;
		// Positions 0..3 are corners; any other value except 4 is clamped, so -2 acts as 0 and 7
		// as 3, while exactly 4 selects the stored custom coordinates unchanged.
		int position = clampPosition(rawPosition);
		boolean customPos = rawPosition == 4;
		Minecraft mc = Minecraft.m_91087_();
		double scale = scaleByType(vars, type);
		// In RGB mode formatting codes are removed so one text colour applies to the whole line,
		// and the width below is measured on the text actually drawn.
		String drawText = (rgbModeByType(vars, type) == 0.0) ? text : stripColorCodes(text);
		int textWidth = mc.f_91062_.m_92895_(drawText);
		// Width is scaled text plus scaled padding on both sides; for text 100 wide at scale 1.5
		// that is 150 + 18 = 168, and height is ceil(18 * 1.5) = 27.
		int boxWidth = (int) Math.round(textWidth * scale) + (int) Math.round(PADDING * scale * 2.0);
		int boxHeight = (int) Math.ceil(18.0 * scale);
		int x, y;
		if (customPos) {
			x = (int) customX;
			y = (int) customY;
		} else {
			// Positions 1 and 3 align to the right edge and 2 and 3 to the bottom; on a 400-wide
			// screen a 168-wide box at position 1 gets x = 400 - 168 - 6 = 226.
			x = switch (position) {
				case 1, 3 -> width - boxWidth - PADDING;
				default -> PADDING;
			};
			// Offset from boxes of lower types in the same corner; top corners move down by it and
			// bottom corners move up.
			int occupied = getOccupiedHeight(vars, position, type);
			y = switch (position) {
				case 2, 3 -> height - boxHeight - PADDING - occupied;
				default -> PADDING + occupied;
			};
		}
		return new HudBox(x, y, boxWidth, boxHeight, drawText);
	}
	public static void renderPreview(GuiGraphics gui, ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type, int x, int y) {
		// Draws a sample box without text, sized only from the type's scale and styled from its
		// style, alpha and RGB settings.
		int style = (int) styleByType(vars, type);
		double scale = scaleByType(vars, type);
		int alpha = (int) alphaByType(vars, type);
		boolean rgbMode = rgbModeByType(vars, type) != 0.0;
		int rgb = (int) rgbByType(vars, type);
		// Width is 80 at scale 1.6 and shrinks with scale but stays within 48..120; at scale 0.5
		// round(25) is raised to 48.
		int w = Math.max(48, Math.min(120, (int) Math.round(80.0 * scale / 1.6)));
		int h = (int) Math.round(22.0 * scale / 1.6);
		// Opacity never goes below 0.25 of the colours' own alpha, so a very low alpha setting
		// still leaves the box visible.
		float alphaF = Math.max(0.25F, alpha / 255.0F);
		drawBox(gui, x, y, w, h, style, type, alphaF, false, rgbMode ? 0xFF000000 | rgb : 0);
		if (rgbMode) {
			// In RGB mode a two-pixel strip in the chosen colour runs along the bottom inside the
			// box.
			gui.m_280509_(x + 2, y + h - 3, x + w - 2, y + h - 1, 0xFF000000 | rgb);
		}
	}
	private static void drawIndicator(GuiGraphics gui, Player player, int width, int height, ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		HudBox box = getBox(player, vars, type, width, height);
		int style = (int) styleByType(vars, type);
		// Called before the null check so a hidden box clears lastVisible, which makes its
		// animation restart when it shows again.
		updateAnimState(type, box != null, style);
		if (box == null) return;
		int x = box.x();
		int y = box.y();
		int boxWidth = box.width();
		int boxHeight = box.height();
		Minecraft mc = Minecraft.m_91087_();
		boolean animEnabled = animByType(vars, type);
		boolean shadowOn = shadowByType(vars, type);
		int alpha = (int) alphaByType(vars, type);
		boolean rgbMode = rgbModeByType(vars, type) != 0.0;
		int rgb = (int) rgbByType(vars, type);
		// The low-frame-rate warning applies only to type 3 and only while the frame count from
		// m_260875_() is under 30.
		boolean lowfps = type == 3 && vars.hud_lowfps_warn && mc.m_260875_() < 30;
		double scale = scaleByType(vars, type);
		float anim = 1.0F;
		float slideY = 0.0F;
		if (animEnabled) {
			// Progress over 280 ms is eased; 140 ms after the start t = 0.5, e = 0.875, so opacity
			// factor anim = 0.9 and slideY = 1.75, reaching 1.0 and 0 at 280 ms.
			float e = easeOutCubic(clamp01((Util.m_137550_() - animStart[type]) / 280.0F));
			anim = 0.2F + 0.8F * e;
			slideY = (1.0F - e) * 14.0F;
		}
		int accentOverride = 0;
		if (rgbMode) {
			accentOverride = 0xFF000000 | rgb;
		}
		if (lowfps) {
			// Applied after the RGB override, so the warning pulse replaces an RGB accent while it
			// is active.
			accentOverride = pulseRed();
		}
		// Both factors multiply; alpha 160 gives 0.627, and with anim 0.9 the colours are drawn at
		// about 0.56 of their own alpha.
		float alphaF = anim * Math.max(0.25F, alpha / 255.0F);
		gui.m_280168_().m_85836_();
		// The outer pose entry shifts both box and text down by slideY, which eases to zero as the
		// animation ends.
		gui.m_280168_().m_252880_(0.0F, slideY, 0.0F);
		drawBox(gui, x, y, boxWidth, boxHeight, style, type, alphaF, animEnabled, accentOverride);
		// Centres the scaled 9-pixel text line vertically; a box 18 high at scale 1.0 gives
		// floor(9 / 2.0) = 4.
		int textTop = (int) Math.floor((boxHeight - Math.round(9.0 * scale)) / 2.0F);
		int padX = (int) Math.round(PADDING * scale);
		gui.m_280168_().m_85836_();
		gui.m_280168_().m_252880_(x + padX, y + textTop, 0.0F);
		// The inner entry moves the origin to the text start and scales there, so text drawn at
		// (0, 0) grows from its top-left corner and matches the scaled box width.
		gui.m_280168_().m_85841_((float) scale, (float) scale, 1.0F);
		int textColor = rgbMode ? 0xFF000000 | rgb : 0xFFFFFFFF;
		// White is used when RGB mode is off, so formatting codes kept in the text still colour
		// their own segments.
		gui.m_280056_(mc.f_91062_, box.text(), 0, 0, textColor, shadowOn);
		// Two pops undo the text transform and then the slide, leaving the pose as it was for
		// later GUI drawing.
		gui.m_280168_().m_85849_();
		gui.m_280168_().m_85849_();
	}
	private static int pulseRed() {
		// Sine of milliseconds over 130 gives a period of about 817 ms; wave 0..1 moves each
		// channel from its low to its high value, red going from 0x6F up to 255.
		float wave = (float) ((Math.sin(Util.m_137550_() / 130.0) + 1.0) / 2.0);
		int r = (int) (0x6F + (255 - 0x6F) * wave);
		int g = (int) (0x2A + (0x55 - 0x2A) * wave);
		int b = (int) (0x3C + (0x6A - 0x3C) * wave);
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}
	private static String stripColorCodes(String s) {
		// Removes each section sign together with the character after it, so "§cX§r:" becomes
		// "X:".
		return s.replaceAll("§.", "");
	}
	private static void drawBox(GuiGraphics gui, int x, int y, int w, int h, int style, int type, float a, boolean anim, int accentOverride) {
		// An override of 0 means none, so the type's own accent colour is used.
		int accent = (accentOverride != 0) ? accentOverride : accentColor(type);
		// Style 1 is layered with an accent top line, 2 is only an accent underline with no
		// background or shadow, 3 is a dark box with an accent side bar, and any other value is
		// the bordered default.
		switch (style) {
			case 1 -> {
				gui.m_280509_(x + 1, y + 2, x + w + 1, y + h + 2, fade(SHADOW, a));
				gui.m_280509_(x, y, x + w, y + h, fade(0x402AF0FF, a));
				gui.m_280509_(x, y, x + w, y + 1, fade(accent, a));
				gui.m_280509_(x + 1, y + 1, x + w - 1, y + 2, fade(0x66FFFFFF, a));
				gui.m_280509_(x, y + h - 1, x + w, y + h, fade(0xB03A6FB0, a));
			}
			case 2 -> gui.m_280509_(x + 2, y + h - 1, x + w - 2, y + h, fade(accent, a));
			case 3 -> {
				gui.m_280509_(x + 1, y + 2, x + w + 1, y + h + 2, fade(SHADOW, a));
				gui.m_280509_(x, y, x + w, y + h, fade(0xE30A1018, a));
				gui.m_280509_(x, y, x + 2, y + h, fade(accent, a));
				gui.m_280509_(x + 2, y + h - 1, x + w, y + h, fade(0xFF2A3544, a));
				if (anim) {
					// In style 3 with animation on, a highlight 44 pixels wide sweeps across the
					// top every 2200 ms and is cut off at the right edge.
					float p = (Util.m_137550_() % 2200L) / 2200.0F;
					int sx = (int) (x + (w - 2) * p);
					int ex = Math.min(x + w, sx + 44);
					gui.m_280509_(sx, y, ex, y + 2, fade(0xFFBEF8FF, a));
				}
			}
			default -> {
				gui.m_280509_(x + 1, y + 2, x + w + 1, y + h + 2, fade(SHADOW, a));
				gui.m_280509_(x, y, x + w, y + h, fade(BACKGROUND, a));
				// The default style colours its top edge with the accent only when an override
				// (RGB or warning) is active, otherwise it uses the plain border colour.
				gui.m_280509_(x, y, x + w, y + 1, fade(accentOverride != 0 ? accent : BORDER, a));
				gui.m_280509_(x, y + h - 1, x + w, y + h, fade(BORDER, a));
				gui.m_280509_(x, y, x + 1, y + h, fade(BORDER, a));
				gui.m_280509_(x + w - 1, y, x + w, y + h, fade(BORDER, a));
			}
		}
	}
	private static void updateAnimState(int type, boolean visible, int style) {
		long now = Util.m_137550_();
		if (!visible) {
			lastVisible[type] = false;
			return;
		}
		// The animation restarts when a box appears after being hidden or when its style changes;
		// otherwise the old start time is kept so the animation is not reset each frame.
		if (!lastVisible[type] || lastStyle[type] != style) {
			animStart[type] = now;
		}
		lastVisible[type] = true;
		lastStyle[type] = style;
	}
	private static double styleByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return switch (type) {
			case 0 -> vars.hud_style;
			case 1 -> vars.hud_style_direction;
			case 2 -> vars.hud_style_time;
			case 3 -> vars.hud_style_fps;
			default -> 0.0;
		};
	}
	private static boolean animByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return switch (type) {
			case 0 -> vars.hud_anim;
			case 1 -> vars.hud_anim_direction;
			case 2 -> vars.hud_anim_time;
			case 3 -> vars.hud_anim_fps;
			default -> false;
		};
	}
	private static double scaleByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		double v = switch (type) {
			case 0 -> vars.hud_scale;
			case 1 -> vars.hud_scale_direction;
			case 2 -> vars.hud_scale_time;
			case 3 -> vars.hud_scale_fps;
			default -> 100.0;
		};
		// The stored value is a percentage clamped to 50..300, so 150 gives 1.5 and 20 gives 0.5.
		return Math.max(50.0, Math.min(300.0, v)) / 100.0;
	}
	private static boolean shadowByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return switch (type) {
			case 0 -> vars.hud_shadow;
			case 1 -> vars.hud_shadow_direction;
			case 2 -> vars.hud_shadow_time;
			case 3 -> vars.hud_shadow_fps;
			default -> true;
		};
	}
	private static double alphaByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		double v = switch (type) {
			case 0 -> vars.hud_alpha;
			case 1 -> vars.hud_alpha_direction;
			case 2 -> vars.hud_alpha_time;
			case 3 -> vars.hud_alpha_fps;
			default -> 160.0;
		};
		// Clamped to 30..255 so a box can't be made fully transparent through this setting.
		return Math.max(30.0, Math.min(255.0, v));
	}
	private static double rgbByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return switch (type) {
			case 0 -> vars.hud_rgb;
			case 1 -> vars.hud_rgb_direction;
			case 2 -> vars.hud_rgb_time;
			case 3 -> vars.hud_rgb_fps;
			default -> 0xFFFFFF;
		};
	}
	private static double rgbModeByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return switch (type) {
			case 0 -> vars.hud_rgb_mode;
			case 1 -> vars.hud_rgb_mode_direction;
			case 2 -> vars.hud_rgb_mode_time;
			case 3 -> vars.hud_rgb_mode_fps;
			default -> 0.0;
		};
	}
	private static int boxHeightFor(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		if (type < 0 || type > 3) return 18;
		// Same formula as getBox's box height, so stacking offsets match the boxes as drawn.
		return (int) Math.ceil(18.0 * scaleByType(vars, type));
	}
	private static int accentColor(int type) {
		return switch (type) {
			case 0 -> 0xFF55DDFF;
			case 1 -> 0xFFC26FFF;
			case 2 -> 0xFFFFCC55;
			case 3 -> 0xFF6FFF9A;
			default -> 0xFF55DDFF;
		};
	}
	private static int fade(int color, float a) {
		// Scales only the alpha byte; 0xA0000000 faded by 0.5 becomes alpha 80, i.e. 0x50000000,
		// while the colour bits stay.
		int al = (int) (((color >>> 24) & 0xFF) * a);
		return (color & 0x00FFFFFF) | (al << 24);
	}
	private static float clamp01(float v) {
		return Math.max(0.0F, Math.min(1.0F, v));
	}
	private static float easeOutCubic(float t) {
		float u = 1.0F - t;
		// Starts fast and slows near the end: 0 gives 0, 0.5 gives 0.875, 1 gives 1.
		return 1.0F - u * u * u;
	}
	/**
	 * Adds up the heights of the visible, non-custom boxes with a lower type index that sit in the
	 * same corner, each plus BOX_GAP, so the boxes of a corner stack in type order. For example,
	 * the third of three boxes at scale 1.0 is offset by 2*(18+3)=42.
	 */
	private static int getOccupiedHeight(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int position, int currentType) {
		int occupied = 0;
		if (currentType > 0 && isStackedAt(vars.hud_visibility, vars.hud_position, position)) {
			occupied += boxHeightFor(vars, 0) + BOX_GAP;
		}
		if (currentType > 1 && isStackedAt(vars.hud_visibility_direction, vars.hud_position_direction, position)) {
			occupied += boxHeightFor(vars, 1) + BOX_GAP;
		}
		if (currentType > 2 && isStackedAt(vars.hud_visibility_time, vars.hud_position_time, position)) {
			occupied += boxHeightFor(vars, 2) + BOX_GAP;
		}
		if (currentType > 3 && isStackedAt(vars.hud_visibility_fps, vars.hud_position_fps, position)) {
			occupied += boxHeightFor(vars, 3) + BOX_GAP;
		}
		return occupied;
	}
	private static boolean isStackedAt(boolean visible, double rawPosition, int wantedPosition) {
		// Hidden and custom boxes take no corner space; the raw value is clamped as in getBox, so
		// a stored 9 stacks with position 3.
		return visible && (int) rawPosition != 4 && clampPosition((int) rawPosition) == wantedPosition;
	}
	private static int clampPosition(int position) {
		return Math.max(0, Math.min(3, position));
	}
	private static boolean visibilityByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return switch (type) {
			case 0 -> vars.hud_visibility;
			case 1 -> vars.hud_visibility_direction;
			case 2 -> vars.hud_visibility_time;
			case 3 -> vars.hud_visibility_fps;
			default -> false;
		};
	}
	private static boolean isCustomPos(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return switch (type) {
			case 0 -> (int) vars.hud_position == 4;
			case 1 -> (int) vars.hud_position_direction == 4;
			case 2 -> (int) vars.hud_position_time == 4;
			case 3 -> (int) vars.hud_position_fps == 4;
			default -> false;
		};
	}
	private static double customXByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return switch (type) {
			case 0 -> vars.hud_x;
			case 1 -> vars.hud_x_direction;
			case 2 -> vars.hud_x_time;
			case 3 -> vars.hud_x_fps;
			default -> 0.0;
		};
	}
	private static double customYByType(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type) {
		return switch (type) {
			case 0 -> vars.hud_y;
			case 1 -> vars.hud_y_direction;
			case 2 -> vars.hud_y_time;
			case 3 -> vars.hud_y_fps;
			default -> 0.0;
		};
	}
	private static void setCustomPos(ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type, int x, int y) {
		switch (type) {
			case 0 -> {
				vars.hud_x = x;
				vars.hud_y = y;
			}
			case 1 -> {
				vars.hud_x_direction = x;
				vars.hud_y_direction = y;
			}
			case 2 -> {
				vars.hud_x_time = x;
				vars.hud_y_time = y;
			}
			case 3 -> {
				vars.hud_x_fps = x;
				vars.hud_y_fps = y;
			}
			default -> {
			}
		}
	}
	private static boolean intersects(int ax, int ay, int aw, int ah, int bx, int by, int bw, int bh) {
		// Edges are half-open, so a box at y 0 with height 18 does not overlap one starting at y
		// 18.
		return ax < bx + bw && bx < ax + aw && ay < by + bh && by < ay + ah;
	}
	private static int clampOnScreen(int gy, int h, int height) {
		// Keeps the top edge at least PADDING from both edges; with screen height 100 and h 18, gy
		// 90 becomes 76, and a box taller than the screen is pinned to PADDING.
		return Math.max(PADDING, Math.min(gy, Math.max(PADDING, height - h - PADDING)));
	}
	private static int clampXOnScreen(int gx, int w, int width) {
		return Math.max(PADDING, Math.min(gx, Math.max(PADDING, width - w - PADDING)));
	}
	private static int findFreeY(int gx, int gy, int w, int h, List<HudBox> obstacles, int height) {
		// Keeps the wanted y when that spot, after clamping, is free of every obstacle at this x.
		int y0 = clampOnScreen(gy, h, height);
		if (isFreeOf(gx, y0, w, h, obstacles)) return y0;
		List<Integer> candidates = new ArrayList<>();
		// Candidate spots are the screen top, the screen bottom, and just below or just above each
		// obstacle with BOX_GAP between.
		candidates.add(PADDING);
		candidates.add(Math.max(PADDING, height - h - PADDING));
		for (HudBox o : obstacles) {
			candidates.add(o.y() + o.height() + BOX_GAP);
			candidates.add(o.y() - h - BOX_GAP);
		}
		int best = y0;
		int bestDist = Integer.MAX_VALUE;
		for (int c : candidates) {
			// Candidates that would leave the padded screen area or still overlap something are
			// skipped; of the rest the one nearest y0 wins.
			if (c < PADDING || c + h > height - PADDING) continue;
			if (!isFreeOf(gx, c, w, h, obstacles)) continue;
			int d = Math.abs(c - y0);
			if (d < bestDist) {
				bestDist = d;
				best = c;
			}
		}
		// If no candidate fits, the clamped y0 is returned even though it overlaps.
		return best;
	}
	private static boolean isFreeOf(int gx, int gy, int w, int h, List<HudBox> obstacles) {
		for (HudBox o : obstacles) {
			if (intersects(gx, gy, w, h, o.x(), o.y(), o.width(), o.height())) return false;
		}
		return true;
	}
	public static void applySorting(Player player, ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int width, int height) {
		if (player == null || vars == null) return;
		boolean hasPinned = pinnedType >= 0 && pinnedType <= 3;
		List<HudBox> placed = new ArrayList<>();
		// Corner-anchored boxes form the initial obstacles that custom boxes must avoid.
		for (int t = 0; t < 4; t++) {
			if (isCustomPos(vars, t)) continue;
			HudBox b = getBox(player, vars, t, width, height);
			if (b != null) placed.add(b);
		}
		if (hasPinned) {
			// The pinned box is added as an obstacle whatever its position and is skipped among
			// the customs below, so sorting never moves it.
			HudBox b = getBox(player, vars, pinnedType, width, height);
			if (b != null) placed.add(b);
		}

		List<Integer> customs = new ArrayList<>();
		for (int t = 0; t < 4; t++) {
			if (t == pinnedType) continue;
			if (isCustomPos(vars, t) && visibilityByType(vars, t)) customs.add(t);
		}
		// Sorted by stored y so higher boxes claim space first and lower ones are pushed around
		// them.
		customs.sort(Comparator.comparingDouble(idx -> customYByType(vars, idx)));

		List<Integer> changed = new ArrayList<>();
		for (int t : customs) {
			HudBox self = getBox(player, vars, t, width, height);
			if (self == null) continue;
			// Both axes are clamped on screen, but only y is searched for a free spot; x keeps its
			// clamped value.
			int gx = clampXOnScreen((int) customXByType(vars, t), self.width(), width);
			int gy = findFreeY(gx, (int) customYByType(vars, t), self.width(), self.height(), placed, height);
			// The placed geometry becomes an obstacle for later customs; its text is unused, so it
			// is left empty.
			placed.add(new HudBox(gx, gy, self.width(), self.height(), ""));
			// Only coordinates that actually changed are written back and remembered for the
			// server update.
			if (gx != (int) customXByType(vars, t) || gy != (int) customYByType(vars, t)) {
				setCustomPos(vars, t, gx, gy);
				changed.add(t);
			}
		}

		// Up to four relaxation passes, each rebuilding the box list from the variables because
		// the previous pass may have moved boxes; stops as soon as a pass moves nothing.
		for (int pass = 0; pass < 4; pass++) {
			List<HudBox> current = new ArrayList<>();
			for (int t = 0; t < 4; t++) {
				if (isCustomPos(vars, t)) continue;
				HudBox b = getBox(player, vars, t, width, height);
				if (b != null) current.add(b);
			}
			if (hasPinned) {
				HudBox b = getBox(player, vars, pinnedType, width, height);
				if (b != null) current.add(b);
			}
			for (int t : customs) {
				HudBox b = getBox(player, vars, t, width, height);
				if (b != null) current.add(b);
			}
			boolean moved = false;
			for (int t : customs) {
				HudBox self = getBox(player, vars, t, width, height);
				if (self == null) continue;
				List<HudBox> others = new ArrayList<>(current);
				// Removes the box's own entry by record equality so it is not counted as
				// overlapping itself.
				others.removeIf(o -> o.equals(self));
				if (!isFreeOf(self.x(), self.y(), self.width(), self.height(), others)) {
					int ny = findFreeY(self.x(), self.y(), self.width(), self.height(), others, height);
					if (ny != self.y()) {
						setCustomPos(vars, t, self.x(), ny);
						if (!changed.contains(t)) changed.add(t);
						moved = true;
					}
				}
			}
			if (!moved) break;
		}

		// Only for the local player's variables; each changed type sends one
		// UpdateHudPositionMessage carrying its final coordinates as integers.
		if (!changed.isEmpty() && Minecraft.m_91087_().f_91074_ == player) {
			for (int t : changed) {
				ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(new UpdateHudPositionMessage(
						t,
						(int) customXByType(vars, t),
						(int) customYByType(vars, t)));
			}
		}
	}
	/**
	 * Returns where a box of this type would land if dropped at (x, y), avoiding every other
	 * visible box including custom ones, without changing vars; a type with no box is treated as
	 * 120 by 18.
	 */
	public static int[] resolvePlacement(Player player, ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars,
										 int type, int width, int height, int x, int y) {
		if (vars == null) return new int[]{x, y};
		List<HudBox> obstacles = new ArrayList<>();
		for (int t = 0; t < 4; t++) {
			if (t == type) continue;
			HudBox b = getBox(player, vars, t, width, height);
			if (b != null) obstacles.add(b);
		}
		HudBox self = getBox(player, vars, type, width, height);
		int w = (self != null) ? self.width() : 120;
		int h = (self != null) ? self.height() : 18;
		int gx = clampXOnScreen(x, w, width);
		int gy = findFreeY(gx, y, w, h, obstacles, height);
		return new int[]{gx, gy};
	}
	private static String formatCoords(Entity entity, int color) {
		String label = Component.m_237115_("gui.forgesimpleindicatorcoordinates.coordinates_indicator.label_s").getString();
		String col = getCoordsColorCode(color);
		// Positions are rounded with Math.round, so -3.5 shows as -3 and 2.5 as 3.
		String x = "" + Math.round(entity.m_20185_());
		String y = "" + Math.round(entity.m_20186_());
		String z = "" + Math.round(entity.m_20189_());
		return label + " " + "§c" + "X" + "§r" + ":" + col + x + " "
				+ "§a" + "Y" + "§r" + ":" + col + y + " "
				+ "§b" + "Z" + "§r" + ":" + col + z;
	}
	private static String getCoordsColorCode(int color) {
		// floorMod keeps negative settings in range, so -1 selects case 6 rather than the default.
		return switch (Math.floorMod(color, 7)) {
			case 0 -> "§c";
			case 1 -> "§f";
			case 2 -> "§a";
			case 3 -> "§e";
			case 4 -> "§b";
			case 5 -> "§6";
			case 6 -> "§5";
			default -> "§c";
		};
	}
	private static String formatDirection(Entity entity, int color) {
		String label = Component.m_237115_("text.player.hud.direction").getString();
		Direction direction = entity.m_6350_();
		// Any other Direction value falls back to the south key.
		String dirKey = switch (direction) {
			case SOUTH -> "text.player.direction_south";
			case NORTH -> "text.player.direction_north";
			case WEST -> "text.player.direction_west";
			case EAST -> "text.player.direction_east";
			default -> "text.player.direction_south";
		};
		String dir = Component.m_237115_(dirKey).getString();
		String col = getDirectionColorCode(color);
		// Yaw is rounded and wrapped into 0..359, so -90.4 shows as 270.
		int yaw = Math.floorMod(Math.round(entity.m_146908_()), 360);
		return label + col + dir + " " + "§7" + "(" + yaw + "°" + ")";
	}
	private static String getDirectionColorCode(int color) {
		return switch (Math.floorMod(color, 6)) {
			case 0 -> "";
			case 1 -> "§a";
			case 2 -> "§b";
			case 3 -> "§c";
			case 4 -> "§6";
			case 5 -> "§d";
			default -> "";
		};
	}
	private static String formatTime(Level world, int color) {
		// Ticks are wrapped into 0..23999 and tick 0 reads 06:00; tick 18500 gives hours (18 + 6)
		// % 24 = 0 and minutes 500 * 60 / 1000 = 30, shown as 00:30.
		long timeOfDay = Math.floorMod(world.m_8044_(), 24000L);
		long hours = ((timeOfDay / 1000L) + 6L) % 24L;
		long minutes = (timeOfDay % 1000L) * 60L / 1000L;
		String timeKey;
		// Phase keys follow fixed tick ranges: below 6000, 12000, 13000, 18000 and 23000, with the
		// remainder up to 23999 as the last phase.
		if (timeOfDay < 6000L) timeKey = "time.message.morning";
		else if (timeOfDay < 12000L) timeKey = "time.message.day";
		else if (timeOfDay < 13000L) timeKey = "time.message.sunset";
		else if (timeOfDay < 18000L) timeKey = "time.message.night";
		else if (timeOfDay < 23000L) timeKey = "time.message.deepnight";
		else timeKey = "time.message.dawn";
		String label = Component.m_237115_("time.label.message").getString();
		String phase = Component.m_237115_(timeKey).getString();
		String col = getTimeColorCode(color);
		return label + col + phase + " " + "§7" + String.format("%02d:%02d", hours, minutes);
	}
	private static String getTimeColorCode(int color) {
		return switch (Math.floorMod(color, 7)) {
			case 0 -> "";
			case 1 -> "§c";
			case 2 -> "§a";
			case 3 -> "§b";
			case 4 -> "§e";
			case 5 -> "§6";
			case 6 -> "§5";
			default -> "";
		};
	}
	private static String formatFps(int color, boolean showPing) {
		Minecraft mc = Minecraft.m_91087_();
		String label = Component.m_237115_("fps.label.message").getString();
		String col = getFpsColorCode(color);
		// Frame count is floored at 0 before display.
		int fps = Math.max(0, mc.m_260875_());
		String base = label + col + fps;
		if (!showPing) return base;
		int ping = -1;
		// Ping stays -1 when there is no connection, no local player or no list entry for the
		// player's UUID, and is then shown as "--".
		if (mc.m_91403_() != null && mc.f_91074_ != null) {
			PlayerInfo info = mc.m_91403_().m_104949_(mc.f_91074_.m_20148_());
			if (info != null) ping = info.m_105330_();
		}
		String pingLabel = Component.m_237115_("fps.ping.label").getString();
		String pingText = (ping >= 0) ? (ping + " ms") : "--";
		return base + " " + "§7|" + "§f " + pingLabel + pingText;
	}
	private static String getFpsColorCode(int color) {
		return switch (Math.floorMod(color, 7)) {
			case 0 -> "";
			case 1 -> "§c";
			case 2 -> "§a";
			case 3 -> "§b";
			case 4 -> "§e";
			case 5 -> "§6";
			case 6 -> "§5";
			default -> "";
		};
	}
}
