// Stand-in for Minecraft's InputConstants (intermediary class_3675): key types, and keys by type and code.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668, field_1671, field_1672
    }

    /**
     * Never falls back to the scancode.
     */
    public static class_306 method_15985(int keysym, int scancode) {
        return new class_306(class_307.field_1668, keysym);
    }

    public record class_306(class_307 type, int value) {
        public String method_1441() {
            return value < 0 ? "key.keyboard.unknown" : "key.keyboard." + Character.toLowerCase((char) value);
        }
    }
}
