/*
 * Builds a config-screen widget for one value from its reflected type and sends each user change
 * back through the caller's setter. createWidget reduces the type with getRawClass and then tests,
 * in order, booleans, strings, the four number kinds and enums. Any other type gets a free-text
 * box that is parsed by CatoConfig_neoforge.parseObjectFromString. Booleans and enums become
 * buttons whose current value lives in a one-element array that the click handler captures. Every
 * other case is a text box 20 pixels high.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

/**
 * Shared helper for creating interactive widgets based on field type.
 */
public class CatoWidgetHelper_neoforge {

    /**
     * Reduces a type to the class that decides the widget. List<String> gives List.class. Any type
     * that is neither a Class nor a ParameterizedType, such as a type variable or a wildcard,
     * gives Object.class and so ends in the text fallback.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class<?> c) return c;
        if (type instanceof ParameterizedType pt) return (Class<?>) pt.getRawType();
        return Object.class;
    }

    public static AbstractWidget createWidget(Type type, Object currentValue,
                                         Consumer<Object> valueSetter, int x, int y, int w,
                                         Font font) {
        Class<?> raw = getRawClass(type);

        if (raw == boolean.class || raw == Boolean.class) {
            // The array lets the click lambda change the value it captured. A null current value
            // starts the toggle at false.
            final boolean[] val = {currentValue != null && (boolean) currentValue};
            // Each click flips the value, hands it to the setter and only then relabels, so the
            // label matches what was last sent.
            return Button.builder(toggleLabel(val[0]), btn -> {
                val[0] = !val[0];
                valueSetter.accept(val[0]);
                btn.setMessage(toggleLabel(val[0]));
            }).bounds(x, y, w, 20).build();
        }

        if (raw == String.class) {
            EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
            box.setMaxLength(1024);
            box.setValue(currentValue == null ? "" : String.valueOf(currentValue));
            // The responder runs on every edit, so the setter receives each partial string,
            // including the empty one.
            box.setResponder(valueSetter::accept);
            return box;
        }

        if (raw == int.class || raw == Integer.class) {
            EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
            box.setMaxLength(1024);
            box.setValue(currentValue == null ? "0" : String.valueOf(currentValue));
            box.setResponder(text -> {
                // Text that does not parse, such as "", "-", "12a" or "3000000000" (beyond int
                // range), is dropped, so the setter keeps the last valid value. Typing 1, 12, 12a
                // leaves 12.
                try { valueSetter.accept(Integer.parseInt(text)); } catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (raw == long.class || raw == Long.class) {
            EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
            box.setMaxLength(1024);
            box.setValue(currentValue == null ? "0" : String.valueOf(currentValue));
            box.setResponder(text -> {
                try { valueSetter.accept(Long.parseLong(text)); } catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (raw == float.class || raw == Float.class) {
            EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
            box.setMaxLength(1024);
            box.setValue(currentValue == null ? "0.0" : String.valueOf(currentValue));
            box.setResponder(text -> {
                try { valueSetter.accept(Float.parseFloat(text)); } catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (raw == double.class || raw == Double.class) {
            EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
            box.setMaxLength(1024);
            box.setValue(currentValue == null ? "0.0" : String.valueOf(currentValue));
            box.setResponder(text -> {
                try { valueSetter.accept(Double.parseDouble(text)); } catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (raw.isEnum()) {
            Object[] values = raw.getEnumConstants();
            // indexOf gives -1 for a null or unknown value, and Math.max turns that into 0. The
            // button then shows the first constant, although the setter is not called until a
            // click.
            int idx = Math.max(0, Arrays.asList(values).indexOf(currentValue));
            final int[] cur = {idx};
            // For an enum with no constants, the label shows the current value itself.
            Object initVal = (values != null && values.length > 0 && idx < values.length) ? values[idx] : currentValue;
            return Button.builder(
                            Component.literal("◀  " + initVal + "  ▶"),
                            btn -> {
                                if (values == null || values.length == 0) return;
                                // The index wraps: with three constants, a click at index 2 gives
                                // (2 + 1) % 3 = 0.
                                cur[0] = (cur[0] + 1) % values.length;
                                Object next = values[cur[0]];
                                valueSetter.accept(next);
                                btn.setMessage(Component.literal("◀  " + next + "  ▶"));
                            })
                    .bounds(x, y, w, 20).build();
        }

        // --- Fallback for Object, List, Map, and any other types (including nested objects) ---
        // This allows editing/showing values even if raw class is generic Object.
        EditBox box = new EditBox(font, x, y, w, 20, Component.empty());
        box.setMaxLength(1024);
        box.setValue(currentValue == null ? "null" : String.valueOf(currentValue));
        box.setEditable(true);
        
        // Only text that parses to a value is passed on
        box.setResponder(text -> {
            // The full type is passed rather than the raw class, so the parser can see generic
            // arguments such as a list's element type.
            Object parsed = CatoConfig_neoforge.parseObjectFromString(text, type);
            if (parsed != null) valueSetter.accept(parsed);
        });
        
        return box;
    }

    /**
     * Both states use translation keys, so the label follows the player's language, and each state
     * has its own fixed colour.
     */
    public static Component toggleLabel(boolean val) {
        return val
                ? Component.translatable("catoapi.screen.config.value.on").withStyle(
                        Style.EMPTY.withColor(TextColor.fromRgb(0xFF2CB67D)))
                : Component.translatable("catoapi.screen.config.value.off").withStyle(
                        Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565)));
    }
}
