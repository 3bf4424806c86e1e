package me.telnero.catoapi.gui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Drawing helpers shared by the config screens.
 */
public class CatoGui_neoforge {

    /**
     * Text wider than maxWidth is clipped and slides back and forth so all of it comes into view.
     */
    public static void drawScrollingText(GuiGraphics g, Font font, Component text, int x, int y, int maxWidth, int color) {
        int overflow = font.width(text) - maxWidth;
        if (overflow <= 0) {
            g.drawString(font, text, x, y, color);
            return;
        }
        // One full sweep takes a second per 20 pixels of overflow, and at least two seconds.
        double period = Math.max(2.0, overflow / 20.0) * 1000.0;
        // phase runs from 0 to 1 once per period. Example: with 60 px of overflow the period is
        // 3000 ms, and the offset eases from 0 up to 60 at 1500 ms, then back to 0.
        double phase = (System.currentTimeMillis() % (long) period) / period;
        int offset = (int) Math.round(overflow * (0.5 - 0.5 * Math.cos(phase * 2 * Math.PI)));
        // The scissor keeps the shifted text inside maxWidth. It is disabled right after drawing
        // so later drawing is not clipped.
        g.enableScissor(x, y, x + maxWidth, y + font.lineHeight);
        g.drawString(font, text, x - offset, y, color);
        g.disableScissor();
    }

    /**
     * A track with a thumb sized to the visible share of the content; nothing when nothing
     * scrolls.
     */
    public static void drawScrollbar(GuiGraphics g, int x, int y, int width, int height, int scrollOffset, int maxScroll, int trackColor, int thumbColor) {
        if (maxScroll <= 0) return;
        g.fill(x, y, x + width, y + height, trackColor);
        // Example: height 100 and maxScroll 300 give 100 / 400 * 100 = 25 px. The 16 px floor
        // keeps the thumb visible when the content is very long.
        int thumbH = Math.max(16, (int) ((float) height / (height + maxScroll) * height));
        // Example: a 25 px thumb at scrollOffset 150 of 300 sits 37 px down, which is half of the
        // 75 px of free track.
        int thumbY = y + (int) ((height - thumbH) * (scrollOffset / (float) maxScroll));
        g.fill(x, thumbY, x + width, thumbY + thumbH, thumbColor);
    }

    public static void drawText(GuiGraphics g, Font font, String text, int x, int y, int color) {
        g.drawString(font, Component.literal(text), x, y, color);
    }
}
