// Stand-in for Minecraft's KeyMapping (intermediary class_304): a named key in a category; presses of its key are queued
// and drained one at a time.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final String name;
    private final class_3675.class_306 key;
    private final String category;
    private int clickCount;

    public class_304(String name, class_3675.class_307 type, int keyCode, String category) {
        this.name = name;
        this.key = new class_3675.class_306(type, keyCode);
        this.category = category;
        ALL.add(this);
    }

    /**
     * A press of the key, for every mapping bound to it.
     */
    public static void method_1420(class_3675.class_306 key) {
        for (class_304 mapping : ALL) {
            if (mapping.key.equals(key)) mapping.clickCount++;
        }
    }

    public boolean method_1436() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public String method_1431() {
        return name;
    }
}
