package me.telnero.catoapi.gui;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Drawing helpers shared by the config screens.
 */
public class CatoGui {

    /**
     * Text wider than maxWidth is clipped and slides back and forth so all of it comes into view.
     */
    public static void drawScrollingText(class_332 g, class_327 font, class_2561 text, int x, int y, int maxWidth, int color) {
        int overflow = font.method_27525(text) - maxWidth;
        if (overflow <= 0) {
            g.method_27535(font, text, x, y, color);
            return;
        }
        // One full sweep takes a second per 20 pixels of overflow, and at least two seconds.
        double period = Math.max(2.0, overflow / 20.0) * 1000.0;
        // phase runs from 0 to 1 once per period. Example: with 60 px of overflow the period is
        // 3000 ms, and the offset eases from 0 up to 60 at 1500 ms, then back to 0.
        double phase = (System.currentTimeMillis() % (long) period) / period;
        // The cosine makes the motion slow at both ends, so each end of the text pauses briefly in
        // view.
        int offset = (int) Math.round(overflow * (0.5 - 0.5 * Math.cos(phase * 2 * Math.PI)));
        g.method_44379(x, y, x + maxWidth, y + font.field_2000);
        g.method_27535(font, text, x - offset, y, color);
        g.method_44380();
    }

    /**
     * A track with a thumb sized to the visible share of the content; nothing when nothing
     * scrolls.
     */
    public static void drawScrollbar(class_332 g, int x, int y, int width, int height, int scrollOffset, int maxScroll, int trackColor, int thumbColor) {
        if (maxScroll <= 0) return;
        g.method_25294(x, y, x + width, y + height, trackColor);
        // Example: height 100 and maxScroll 300 give 100 / 400 * 100 = 25 px. The 16 px floor
        // keeps the thumb visible when the content is very long.
        int thumbH = Math.max(16, (int) ((float) height / (height + maxScroll) * height));
        // Example: a 25 px thumb at scrollOffset 150 of 300 sits 37 px down, which is half of the
        // 75 px of free track.
        int thumbY = y + (int) ((height - thumbH) * (scrollOffset / (float) maxScroll));
        g.method_25294(x, thumbY, x + width, thumbY + thumbH, thumbColor);
    }

    public static void drawText(class_332 g, class_327 font, String text, int x, int y, int color) {
        g.method_27535(font, class_2561.method_43470(text), x, y, color);
    }
}
