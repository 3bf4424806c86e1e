// Stand-in for Minecraft's CompoundTag (intermediary class_2487): named string and compound values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void method_10582(String key, String value) {
        tags.put(key, value);
    }

    public void method_10566(String key, class_2487 value) {
        tags.put(key, value);
    }

    public boolean method_10545(String key) {
        return tags.containsKey(key);
    }

    /**
     * A new empty tag when the key is absent or not a compound.
     */
    public class_2487 method_10562(String key) {
        return tags.get(key) instanceof class_2487 tag ? tag : new class_2487();
    }

    /**
     * An empty string when the key is absent or not a string.
     */
    public String method_10558(String key) {
        return tags.get(key) instanceof String s ? s : "";
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof class_2487 tag ? tag.method_10553() : v));
        return copy;
    }
}
