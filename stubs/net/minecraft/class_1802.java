// Stand-in for Minecraft's Items (intermediary class_1802): a few registered items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_20391 = register("stone");
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_22022 = register("diamond_sword");

    private static class_1792 register(String id) {
        // Every entry is a plain item here; Minecraft registers stone as a block item.
        return class_7923.field_41178.register(class_2960.method_60656(id), new class_1792());
    }

    public static void bootstrap() {
    }
}
