// Stand-in for Minecraft's InputConstants: key types and keys by code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }

    public static Key getKey(int keysym, int scancode) {
        return new Key(keysym < 0 ? "key.keyboard.unknown" : "key.keyboard." + Character.toLowerCase((char) keysym));
    }

    public record Key(String getName) {
    }
}
