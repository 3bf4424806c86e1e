// Stand-in for Minecraft's GuiGraphics (intermediary class_332): drawing is a no-op here.
package net.minecraft;

public class class_332 {
}
