// Stand-in for Minecraft's Component: text with a style and appended siblings.
package net.minecraft.network.chat;

import java.util.List;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key);
    }

    static MutableComponent empty() {
        return new MutableComponent("", null);
    }

    Style getStyle();

    List<Component> getSiblings();

    /**
     * The plain text of this component and its siblings.
     */
    String getString();
}
