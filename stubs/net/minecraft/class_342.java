// Stand-in for Minecraft's EditBox (intermediary class_342): holds its text, cut at the maximum length, and tells its
// responder of every change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;
    private Consumer<String> responder;
    private class_2561 hint;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) method_1852(value);
    }

    /**
     * There is no filter here; the real box drops text its filter rejects.
     */
    public void method_1852(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    public String method_1882() {
        return value;
    }

    public void method_1863(Consumer<String> responder) {
        this.responder = responder;
    }

    public void method_47404(class_2561 hint) {
        this.hint = hint;
    }

    public class_2561 getHint() {
        return hint;
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    /**
     * What a user's typing does: text goes in only while the box is editable.
     */
    public void insertText(String text) {
        if (editable && field_22763) method_1852(value + text);
    }
}
