// Stand-in for Minecraft's Item (intermediary class_1792).
package net.minecraft;

public class class_1792 {

    /**
     * What a tooltip is built with.
     */
    public interface class_9635 {
    }
}
