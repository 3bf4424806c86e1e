// Stand-in for Minecraft's MutableComponent (intermediary class_5250): literal or translated text, a style and siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final String key;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    /**
     * Literal text, or a translation key read through the language files when shown.
     */
    class_5250(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Merges the given style over this one: what it sets wins.
     */
    public class_5250 method_27696(class_2583 style) {
        this.style = style.applyTo(this.style);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(key != null ? net.minecraft.locale.Language.getInstance().getOrDefault(key) : text);
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
