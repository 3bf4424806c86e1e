// Stand-in for Minecraft's GuiGraphics: drawing is a no-op here.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/**
 * Every call here draws nothing, unlike Minecraft's GuiGraphics, which renders it.
 */
public class GuiGraphics {
    public int drawString(Font font, Component text, int x, int y, int color) {
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void enableScissor(int minX, int minY, int maxX, int maxY) {
    }

    public void disableScissor() {
    }
}
