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
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 field_22785) {
        this.field_22785 = field_22785;
    }

    /**
     * Called when the screen is shown or resized: the widgets are built anew.
     */
    public final void method_25423(class_310 minecraft, int width, int height) {
        this.field_22787 = minecraft;
        this.field_22793 = minecraft.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        // Rebuilds the widgets on every call, where Minecraft builds them on the first call and
        // only repositions them afterwards.
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_41843() {
        method_37067();
        method_25426();
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_37067() {
        children.clear();
    }

    public List<class_339> method_25396() {
        return children;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        for (class_339 widget : children) widget.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * A click presses the active, visible button under the pointer.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only buttons react and no focus or dragging is set, unlike Minecraft, which hands the
        // click to whichever child accepts it.
        for (class_339 widget : children) {
            if (widget instanceof class_4185 pressable && widget.field_22764 && widget.field_22763 && mouseX >= widget.method_46426() && mouseX < widget.method_46426() + widget.method_25368()
                    && mouseY >= widget.method_46427() && mouseY < widget.method_46427() + widget.method_25364()) {
                pressable.method_25306();
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
