/*
 * Builds forms with the NeoForge builder and with the Fabric builder, then presses their widgets.
 * It checks change callbacks, number clamping, layout, the submitted values, cancel and returning
 * to the parent screen. Each widget is found by its index among the screen's children, so these
 * tests depend on the order in which fields and action buttons are added.
 */
package me.telnero.catoapi.gui.form;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class CatoFormTest {
    enum Mode { EASY, HARD }

    @Test
    void neoForgeFormEditsSubmitsAndCancels() {
        Minecraft mc = new Minecraft();
        Screen parent = new Screen(Component.literal("parent")) {
        };
        mc.setScreen(parent);
        List<Object> changes = new ArrayList<>();
        List<Object> results = new ArrayList<>();
        // Each modifier such as `placeholder`, `min`, `max`, `sameRow` and `width` applies to the
        // field added just before it.
        CatoForm_neoforge.create(Component.literal("Settings")).subtitle(Component.literal("sub")).parent(parent)
                .addText("name", Component.literal("Name"), "Steve", changes::add).placeholder(Component.literal("who"))
                .addNumber("size", Component.literal("Size"), 5, changes::add).min(1).max(64)
                .addToggle("pvp", Component.literal("PvP"), false, changes::add).sameRow().width(80)
                .addOptions("mode", Component.literal("Mode"), Mode.class, Mode.EASY, changes::add)
                .addLabel(Component.literal("note")).addSeparator()
                .addButton(Component.literal("Peek"), 0xFF0000, ctx -> results.add(ctx.getValues().getString("name")))
                .onSubmit(values -> results.add(values))
                .onCancel(() -> results.add("cancelled"))
                .open();

        CatoFormScreen_neoforge screen = (CatoFormScreen_neoforge) mc.screen;
        List<AbstractWidget> widgets = screen.children();
        // Five widgets for name, size, pvp, mode and Peek, plus submit at 5 and cancel at 6. The
        // label and the separator add no child.
        assertEquals(7, widgets.size());
        EditBox name = (EditBox) widgets.get(0);
        EditBox size = (EditBox) widgets.get(1);
        assertEquals("who", name.getHint().getString());
        assertEquals("5", size.getValue());
        // the toggle shares the number's row with a fixed width
        assertEquals(size.getY(), widgets.get(2).getY());
        assertEquals(80, widgets.get(2).getWidth());
        name.insertText("!");
        size.setValue("abc");
        // "abc" gives no change entry. "500" is clamped to `max`, so the callback sees 64.0.
        size.setValue("500");
        ((Button) widgets.get(2)).onPress();
        ((Button) widgets.get(3)).onPress();
        ((Button) widgets.get(4)).onPress();
        assertEquals(List.of("Steve!", 64.0, true, Mode.HARD), changes);
        // The Peek button reads the current name without submitting or closing the form.
        assertEquals(List.of("Steve!"), results);

        ((Button) widgets.get(5)).onPress();
        CatoFormValues values = (CatoFormValues) results.get(1);
        assertEquals("Steve!", values.getString("name"));
        assertEquals(64.0, values.getNumber("size"));
        assertTrue(values.getBoolean("pvp"));
        assertEquals("HARD", values.get("mode"));
        // A label has no value, so it never appears among the submitted values.
        assertFalse(values.has("note"));
        assertSame(parent, mc.screen);

        CatoForm_neoforge.create(Component.literal("Other")).onCancel(() -> results.add("cancelled")).open(parent);
        ((Button) mc.screen.children().get(1)).onPress();
        assertEquals("cancelled", results.get(2));
        assertSame(parent, mc.screen);
        CatoForm_neoforge.create(Component.literal("Bare")).showActionButtons(false).open();
        // With the action buttons turned off and no fields, the screen has no children at all.
        assertTrue(mc.screen.children().isEmpty());
    }

    @Test
    void fabricFormSubmitsThroughAContextButton() {
        class_310 mc = new class_310();
        List<Object> results = new ArrayList<>();
        CatoForm.create(class_2561.method_43470("Form"))
                .addText("name", class_2561.method_43470("Name"), "", v -> results.add("typed " + v))
                .addNumber("n", class_2561.method_43470("N"), 2, null).min(0).max(3)
                .addButton(class_2561.method_43470("Go"), ctx -> ctx.submit())
                .onSubmit(values -> results.add(values.getString("name") + " " + values.getNumber("n")))
                .open();
        class_437 screen = mc.field_1755;
        ((class_342) screen.method_25396().get(0)).method_1852("Alex");
        ((class_342) screen.method_25396().get(1)).method_1852("-4");
        ((class_4185) screen.method_25396().get(2)).method_25306();
        assertEquals(List.of("typed Alex", "Alex 0.0"), results);
        // No parent was given, so closing after `submit` leaves no screen open.
        assertNull(mc.field_1755);
    }
}
