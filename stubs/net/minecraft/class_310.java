// Stand-in for Minecraft's Minecraft client (intermediary class_310): the one client instance and its window.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    private final class_1041 window = new class_1041(427, 240);

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }
}
