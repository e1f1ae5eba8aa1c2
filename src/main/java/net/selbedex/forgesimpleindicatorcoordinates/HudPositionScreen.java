package net.selbedex.forgesimpleindicatorcoordinates;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.selbedex.forgesimpleindicatorcoordinates.client.screens.CoordinatesIndicatorOverlay;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;

public class HudPositionScreen extends Screen {
   // gui.sic.hud.* keys, indexed by HUD type: Coordinates, Direction, Time, FPS
   private static final String[] HUD_KEYS = { "gui.sic.hud.coords", "gui.sic.hud.direction", "gui.sic.hud.time", "gui.sic.hud.fps" };

   private static String translate(String key, Object... args) {
      return Component.m_237110_(key, args).getString();
   }

   private static String hudName(int type) {
      // Out-of-range types fall back to the literal "HUD" rather than indexing past the array.
      return (type >= 0 && type <= 3) ? translate(HUD_KEYS[type]) : "HUD";
   }

   private final Player entity;
   private final ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars;
   private final int type;
   private final Screen prevScreen;

   private boolean isDragging = false;
   private double grabDX = 0.0D;
   private double grabDY = 0.0D;
   /** Wall-clock ms when the HUD was picked up / dropped — drives the pick-up ring and the drop
    * flash. -1 = inactive. */
   private long pickAnimStart = -1L;
   /**
    * Same rule as pickAnimStart: -1 means no drop animation is running.
    */
   private long releaseAnimStart = -1L;

   public HudPositionScreen(Player entity, ForgesimpleindicatorcoordinatesModVariables.PlayerVariables vars, int type, Screen prevScreen) {
      super(Component.m_237119_());
      this.entity = entity;
      this.vars = vars;
      this.type = type;
      this.prevScreen = prevScreen;
   }

   @Override
   protected void m_7856_() {
      super.m_7856_();
      // Persistent bottom buttons. ESC also closes via m_7933_ below.
      int bw = 120;
      // Buttons sit 26 px above the bottom edge, 20 px tall, leaving a 6 px margin.
      int by = this.f_96544_ - 26;
      // "Auto" resets this HUD's position and exits — an explicit way to undo a manual drag.
      this.m_142416_(Button.m_253074_(Component.m_237115_("gui.sic.grid.auto"), b -> {
         // Reset runs before the screen switch so the packet and unpin happen while this screen is
         // still current.
         resetToAuto();
         this.f_96541_.m_91152_(this.prevScreen);
      }).m_252987_(this.f_96543_ / 2 - bw - 4, by, bw, 20).m_253136_());
      this.m_142416_(Button.m_253074_(Component.m_237115_("gui.sic.grid.done"), b -> this.f_96541_.m_91152_(this.prevScreen))
            .m_252987_(this.f_96543_ / 2 + 4, by, bw, 20).m_253136_());
   }

   /** "Auto" — resets this HUD's position value to 0 and tells the server. */
   private void resetToAuto() {
      // Without vars there is nothing to reset, so no packet is sent either.
      if (this.vars == null) return;
      switch (this.type) {
         case 0 -> this.vars.hud_position = 0.0D;
         case 1 -> this.vars.hud_position_direction = 0.0D;
         case 2 -> this.vars.hud_position_time = 0.0D;
         case 3 -> this.vars.hud_position_fps = 0.0D;
      }
      // The second and third message arguments are passed as given; only the HUD type varies with
      // the selection.
      ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER
            .sendToServer(new UpdateHudVisualMessage(this.type, 6, 0));
      // Clears any pin so the overlay resumes normal placement after the reset.
      CoordinatesIndicatorOverlay.setPinnedType(-1);
   }

   /** A 1-px-border "ring" (not filled) around the box. ext = how far out; color = ARGB. */
   private static void drawRing(GuiGraphics g, int x, int y, int w, int h, int ext, int color) {
      // Example: box at x=10, w=30, ext=2 gives l=8 and r=42, so the ring lies 2 px outside on
      // each side.
      int l = x - ext, t = y - ext, r = x + w + ext, b = y + h + ext;
      g.m_280509_(l, t, r, t + 1, color);     // top
      g.m_280509_(l, b - 1, r, b, color);     // bottom
      g.m_280509_(l, t, l + 1, b, color);     // left
      g.m_280509_(r - 1, t, r, b, color);     // right
   }

   @Override
   public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
      super.m_88315_(g, mouseX, mouseY, partialTicks);

      // Dim everything behind to frame this as a mode.
      g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x60000000);

      // ── Background grid ──────────────────────────────────────────────────
      int step = 20;
      int gridMajor = 0x18FFFFFF;
      int gridMinor = 0x06FFFFFF;
      // Major lines every 20 px; minor lines every 4 px skip multiples of 20 so the two sets never
      // overdraw.
      for (int x = 0; x < this.f_96543_; x += step) g.m_280509_(x, 0, x + 1, this.f_96544_, gridMajor);
      for (int y = 0; y < this.f_96544_; y += step) g.m_280509_(0, y, this.f_96543_, y + 1, gridMajor);
      for (int x = 0; x < this.f_96543_; x += 4) if (x % step != 0) g.m_280509_(x, 0, x + 1, this.f_96544_, gridMinor);
      for (int y = 0; y < this.f_96544_; y += 4) if (y % step != 0) g.m_280509_(0, y, this.f_96543_, y + 1, gridMinor);

      // ── Draw the HUD overlay ──
      CoordinatesIndicatorOverlay.renderHud(g, this.entity, this.f_96543_, this.f_96544_);

      // One timestamp per frame keeps both ring animations consistent within the frame.
      long now = System.currentTimeMillis();

      // ── The selected HUD's box: outline glow + name + coords ──
      CoordinatesIndicatorOverlay.HudBox target = CoordinatesIndicatorOverlay.getBox(this.entity, this.vars, this.type, this.f_96543_, this.f_96544_);
      // getBox may return null, in which case no outline, name or coordinates are drawn.
      if (target != null) {
         int tx = target.x(), ty = target.y(), tw = target.width(), th = target.height();

         if (this.isDragging) {
            // PICK-UP: a ring that grows outward and fades during the first moments of the drag.
            int p = (int) (Math.min(now - this.pickAnimStart, 299L) / 300.0f * 9.0f); // 0..8
            int ringExt = 2 + p;                                                 // expands 2→10 px
            // Example: p=4 gives 200 − 53 = 147 alpha; p=8 gives 200 − 106 = 94.
            int ringA = 200 - (int) (120.0f * (p / 9.0f));                       // fades from 200
            // Alpha is shifted into the top byte over a 24-bit RGB value, producing ARGB.
            drawRing(g, tx, ty, tw, th, ringExt, (ringA << 24) | 0xee5533);      // energising ring (outside)
            drawRing(g, tx, ty, tw, th, 0, 0xFFFFE088);                          // crisp grab outline on box
            g.m_280509_(tx + 2, ty + th + 2, tx + tw + 2, ty + th + 5, 0x50000000); // lift shadow
         } else if (this.releaseAnimStart >= 0) {
            // DROP: one quick ring that expands out and fades = the HUD "settling" into place.
            float t = (now - this.releaseAnimStart) / 260f;
            if (t < 1f) {
               // Example: 130 ms in, t=0.5 gives a 13 px ring at alpha 85.
               int ringExt = (int) (26f * t);                                     // expands 0→26 px
               int ringA = (int) (170f * (1f - t));                               // fades out
               drawRing(g, tx, ty, tw, th, ringExt, (ringA << 24) | 0x55ccff);    // cold blue settle ring
            } else {
               // Once the 260 ms have passed the animation is marked inactive so this branch stops
               // running.
               this.releaseAnimStart = -1L;
            }
         }

         String nm = hudName(this.type);
         g.m_280056_(this.f_96547_, nm, tx, ty - 12, 0xFF55CCFF, true);
         // Shows the box's on-screen pixel position, not world coordinates.
         String pos = String.format("X: %d  Y: %d", tx, ty);
         g.m_280056_(this.f_96547_, pos, tx, ty + th + 3, 0xFFAAAAAA, true);
      }

      // Hint banner + note
      String title = translate("gui.sic.grid.title", hudName(this.type));
      g.m_280056_(this.f_96547_, title, 8, 8, 0xFFFFFFFF, true);
      String hint = translate("gui.sic.grid.drag", hudName(this.type));
      g.m_280056_(this.f_96547_, hint, 8, 20, 0xAA999999, true);
      g.m_280056_(this.f_96547_, translate("gui.sic.grid.dodge"), 8, 32, 0x88FFFFFF, true);
   }

   @Override
   public boolean m_6375_(double mouseX, double mouseY, int button) {
      // Buttons get the click first, so Auto and Done are never mistaken for a grab.
      if (super.m_6375_(mouseX, mouseY, button)) return true;
      // Only the left button starts a drag.
      if (button != 0) return false;
      // Only this selected HUD is draggable, and only if it's visible.
      if (!CoordinatesIndicatorOverlay.isPositionVisible(this.vars, this.type)) return false;
      CoordinatesIndicatorOverlay.HudBox box = CoordinatesIndicatorOverlay.getBox(this.entity, this.vars, this.type, this.f_96543_, this.f_96544_);
      if (box == null) return false;
      // The hit area is the box grown by 4 px on each side so small HUDs are easier to grab.
      if (mouseX >= box.x() - 4 && mouseX <= box.x() + box.width() + 4 && mouseY >= box.y() - 4 && mouseY <= box.y() + box.height() + 4) {
         this.isDragging = true;
         // Storing the grab offset keeps the box from jumping so its corner sits under the cursor.
         this.grabDX = mouseX - box.x();
         this.grabDY = mouseY - box.y();
         // Starting the drag does not clear releaseAnimStart; the drag branch takes precedence
         // while drawing.
         this.pickAnimStart = System.currentTimeMillis(); // kick off the pick-up ring
         // Pin this HUD while it is being dragged.
         CoordinatesIndicatorOverlay.setPinnedType(this.type);
         return true;
      }
      return false;
   }

   @Override
   public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
      // Non-drag or non-left-button motion is passed to the base screen unchanged.
      if (!this.isDragging || button != 0) return super.m_7979_(mouseX, mouseY, button, dragX, dragY);

      CoordinatesIndicatorOverlay.HudBox box = CoordinatesIndicatorOverlay.getBox(this.entity, this.vars, this.type, this.f_96543_, this.f_96544_);
      // Returning true still consumes the event even when no box could be computed.
      if (box == null) return true;

      int newX = (int) Math.round(mouseX - this.grabDX);
      int newY = (int) Math.round(mouseY - this.grabDY);
      // Clamps so the box stays fully on screen; if the box is wider than the screen, max forces
      // 0.
      newX = Math.max(0, Math.min(this.f_96543_ - box.width(), newX));
      newY = Math.max(0, Math.min(this.f_96544_ - box.height(), newY));

      // Updates the position locally only; the server is told once on release.
      CoordinatesIndicatorOverlay.setCustomPosition(this.vars, this.type, newX, newY);
      return true;
   }

   @Override
   public boolean m_6348_(double mouseX, double mouseY, int button) {
      if (this.isDragging && button == 0) {
         // RELEASE: send the dropped position to the server and unpin the HUD.
         CoordinatesIndicatorOverlay.HudBox dropped = CoordinatesIndicatorOverlay.getBox(this.entity, this.vars, this.type, this.f_96543_, this.f_96544_);
         if (dropped != null) {
            // The position sent is read back from getBox after clamping, not from the raw mouse
            // coordinates.
            ForgesimpleindicatorcoordinatesMod.PACKET_HANDLER.sendToServer(
                  new UpdateHudPositionMessage(this.type, dropped.x(), dropped.y()));
         }
         // Unpins even when no box was found, so the HUD never stays pinned.
         CoordinatesIndicatorOverlay.setPinnedType(-1);
         this.isDragging = false;
         this.releaseAnimStart = System.currentTimeMillis(); // kick off the drop-settle ring
         return true;
      }
      return super.m_6348_(mouseX, mouseY, button);
   }

   // ESC returns to prevScreen; returning true consumes the key.
   @Override
   public boolean m_7933_(int key, int scanCode, int modifiers) {
      // 256 is the GLFW escape key code; prevScreen is restored instead of closing all screens.
      if (key == 256) { // GLFW_KEY_ESCAPE
         this.f_96541_.m_91152_(this.prevScreen);
         return true;
      }
      return super.m_7933_(key, scanCode, modifiers);
   }

   @Override
   public void m_7861_() {
      // Runs on every close path, including mid-drag, where the mouse release never arrives.
      super.m_7861_();
      // Make sure the HUD isn't left "pinned" if the screen closes mid-drag.
      CoordinatesIndicatorOverlay.setPinnedType(-1);
   }
}
