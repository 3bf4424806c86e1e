// Stand-in for Minecraft's Language (intermediary class_2477): reads the same language files.
package net.minecraft;

import net.minecraft.locale.Language;

public class class_2477 {
    private static final class_2477 INSTANCE = new class_2477();

    public static class_2477 method_10517() {
        return INSTANCE;
    }

    public String method_48307(String key) {
        return Language.getInstance().getOrDefault(key);
    }

    public boolean method_4678(String key) {
        return Language.getInstance().has(key);
    }
}
