// Stand-in for Minecraft's Window (intermediary class_1041): the GUI-scaled window size.
package net.minecraft;

public class class_1041 {
    public int guiScaledWidth;
    public int guiScaledHeight;

    public class_1041(int guiScaledWidth, int guiScaledHeight) {
        this.guiScaledWidth = guiScaledWidth;
        this.guiScaledHeight = guiScaledHeight;
    }

    public int method_4486() {
        return guiScaledWidth;
    }

    public int method_4502() {
        return guiScaledHeight;
    }

    /**
     * The window handle, and its size in pixels.
     */
    public long method_4490() {
        // Fixed here; Minecraft returns the GLFW window handle.
        return 1L;
    }

    public int method_4489() {
        return guiScaledWidth * 2;
    }

    public int method_4506() {
        return guiScaledHeight * 2;
    }
}
