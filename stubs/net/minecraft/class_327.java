// Stand-in for Minecraft's Font (intermediary class_327): every glyph is 6 pixels wide and a line 9 high.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return 6 * text.length();
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }
}
