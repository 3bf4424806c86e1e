// Stand-in for Minecraft's Component (intermediary class_2561): text with a style and appended siblings.
package net.minecraft;

import java.util.List;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
    static class_5250 method_43470(String text) {
        return new class_5250(text, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    static class_5250 method_43473() {
        return new class_5250("", null);
    }

    class_2583 method_10866();

    List<class_2561> method_10855();

    /**
     * The plain text of this component and its siblings.
     */
    String getString();
}
