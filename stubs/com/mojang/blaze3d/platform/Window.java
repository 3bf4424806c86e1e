// Stand-in for Minecraft's Window: its size in pixels and its GUI scale.
package com.mojang.blaze3d.platform;

public class Window {
    public int screenWidth = 854;
    public int screenHeight = 480;
    public int guiScale = 2;

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getGuiScaledWidth() {
        // 855 wide at scale 2 gives 427 here, where Minecraft rounds up to 428.
        return screenWidth / guiScale;
    }

    public int getGuiScaledHeight() {
        return screenHeight / guiScale;
    }

    /**
     * The window handle.
     */
    public long getWindow() {
        return 1L;
    }
}
