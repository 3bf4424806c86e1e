// Stand-in for Minecraft's SharedConstants (intermediary class_155): the game version.
package net.minecraft;

public class class_155 {
    private static final class_6489 VERSION = () -> "1.21.4";

    public static class_6489 method_16673() {
        return VERSION;
    }
}
