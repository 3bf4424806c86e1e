// Stand-in for Minecraft's InputConstants (intermediary class_3675): keys by code.
package net.minecraft;

public class class_3675 {
    public static class_306 method_15985(int keysym, int scancode) {
        return new class_306(keysym < 0 ? "key.keyboard.unknown" : "key.keyboard." + Character.toLowerCase((char) keysym));
    }

    public record class_306(String method_1441) {
    }
}
