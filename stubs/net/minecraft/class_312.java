// Stand-in for Minecraft's MouseHandler (intermediary class_312): the cursor position in window pixels.
package net.minecraft;

public class class_312 {
    public double xpos;
    public double ypos;

    public double method_1603() {
        return xpos;
    }

    public double method_1604() {
        return ypos;
    }
}
