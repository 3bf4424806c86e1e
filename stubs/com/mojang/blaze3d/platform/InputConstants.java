// Stand-in for Minecraft's InputConstants: key types, and keys by type and code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }

    /**
     * Always KEYSYM here; Minecraft uses SCANCODE with the scancode when keysym is -1.
     */
    public static Key getKey(int keysym, int scancode) {
        return new Key(Type.KEYSYM, keysym);
    }

    public record Key(Type type, int value) {
        public String getName() {
            return value < 0 ? "key.keyboard.unknown" : "key.keyboard." + Character.toLowerCase((char) value);
        }
    }
}
