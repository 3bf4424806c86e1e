// Stand-in for Minecraft's Screen (intermediary class_437): a size, its widgets, and the client that shows it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_339> method_25396 = new ArrayList<>();

    protected class_437(class_2561 field_22785) {
        this.field_22785 = field_22785;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    /**
     * Called when the screen is shown or resized: the widgets are built anew.
     */
    public final void method_25423(class_310 minecraft, int width, int height) {
        this.field_22787 = minecraft;
        this.field_22793 = minecraft.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        method_25396.add(widget);
        return widget;
    }

    protected void method_37067() {
        method_25396.clear();
    }

    public List<class_339> method_25396() {
        return method_25396;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        for (class_339 widget : method_25396) widget.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
