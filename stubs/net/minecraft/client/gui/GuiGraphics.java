// Stand-in for Minecraft's GuiGraphics: drawing is a no-op here.
package net.minecraft.client.gui;

public class GuiGraphics {
}
