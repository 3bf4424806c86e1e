/*
 * Maps a reflected field type to one editable widget and reports edits through valueSetter.
 * getRawClass reduces the type to a Class, and createWidget checks it in a fixed order: boolean,
 * String, the four number types, enums, then a fallback that hands the text to
 * CatoConfig.parseObjectFromString. Number and fallback branches forward only input that parses,
 * so the last good value stays while the text is invalid; toggleLabel supplies the two-state
 * label.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_5251;

/**
 * Shared helper for creating interactive widgets based on field type.
 */
public class CatoWidgetHelper {

    /**
     * Class types pass through, parameterized types give their raw class, and any other Type such
     * as a wildcard, type variable or generic array becomes Object.class and so reaches the
     * fallback.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class<?> c) return c;
        if (type instanceof ParameterizedType pt) return (Class<?>) pt.getRawType();
        return Object.class;
    }

    public static class_339 createWidget(Type type, Object currentValue,
                                         Consumer<Object> valueSetter, int x, int y, int w,
                                         class_327 font) {
        Class<?> raw = getRawClass(type);

        if (raw == boolean.class || raw == Boolean.class) {
            // A one-element array lets the callback change state captured by a lambda, which may
            // only capture effectively final locals; null starts as false.
            final boolean[] val = {currentValue != null && (boolean) currentValue};
            return class_4185.method_46430(toggleLabel(val[0]), btn -> {
                val[0] = !val[0];
                valueSetter.accept(val[0]);
                btn.method_25355(toggleLabel(val[0]));
            }).method_46434(x, y, w, 20).method_46431();
        }

        if (raw == String.class) {
            class_342 box = new class_342(font, x, y, w, 20, class_2561.method_43473());
            box.method_1880(1024);
            // A null String shows as empty text; every change is passed on unparsed.
            box.method_1852(currentValue == null ? "" : String.valueOf(currentValue));
            box.method_1863(valueSetter::accept);
            return box;
        }

        if (raw == int.class || raw == Integer.class) {
            class_342 box = new class_342(font, x, y, w, 20, class_2561.method_43473());
            box.method_1880(1024);
            box.method_1852(currentValue == null ? "0" : String.valueOf(currentValue));
            // Text that does not parse, such as an empty box or a lone minus sign, is ignored,
            // leaving the last accepted number as the value.
            box.method_1863(text -> {
                try { valueSetter.accept(Integer.parseInt(text)); } catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (raw == long.class || raw == Long.class) {
            class_342 box = new class_342(font, x, y, w, 20, class_2561.method_43473());
            box.method_1880(1024);
            box.method_1852(currentValue == null ? "0" : String.valueOf(currentValue));
            box.method_1863(text -> {
                try { valueSetter.accept(Long.parseLong(text)); } catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (raw == float.class || raw == Float.class) {
            class_342 box = new class_342(font, x, y, w, 20, class_2561.method_43473());
            box.method_1880(1024);
            box.method_1852(currentValue == null ? "0.0" : String.valueOf(currentValue));
            box.method_1863(text -> {
                try { valueSetter.accept(Float.parseFloat(text)); } catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (raw == double.class || raw == Double.class) {
            class_342 box = new class_342(font, x, y, w, 20, class_2561.method_43473());
            box.method_1880(1024);
            box.method_1852(currentValue == null ? "0.0" : String.valueOf(currentValue));
            box.method_1863(text -> {
                try { valueSetter.accept(Double.parseDouble(text)); } catch (NumberFormatException ignored) {}
            });
            return box;
        }

        if (raw.isEnum()) {
            Object[] values = raw.getEnumConstants();
            // indexOf gives -1 when currentValue is not one of the constants, including null, so
            // the widget starts on the first constant without calling valueSetter until it is
            // pressed.
            int idx = Math.max(0, Arrays.asList(values).indexOf(currentValue));
            final int[] cur = {idx};
            Object initVal = (values != null && values.length > 0 && idx < values.length) ? values[idx] : currentValue;
            return class_4185.method_46430(
                            class_2561.method_43470("◀  " + initVal + "  ▶"),
                            btn -> {
                                if (values == null || values.length == 0) return;
                                // Each press moves to the next constant, wrapping from the last
                                // back to index 0.
                                cur[0] = (cur[0] + 1) % values.length;
                                Object next = values[cur[0]];
                                valueSetter.accept(next);
                                btn.method_25355(class_2561.method_43470("◀  " + next + "  ▶"));
                            })
                    .method_46434(x, y, w, 20).method_46431();
        }

        // --- Fallback for Object, List, Map, and any other types (including nested objects) ---
        // This allows editing/showing values even if raw class is generic Object.
        class_342 box = new class_342(font, x, y, w, 20, class_2561.method_43473());
        box.method_1880(1024);
        box.method_1852(currentValue == null ? "null" : String.valueOf(currentValue));
        box.method_1888(true);
        
        // Only text that parses to a value is passed on
        box.method_1863(text -> {
            // parseObjectFromString gets the full generic type, not the raw class; a null result
            // leaves the stored value unchanged.
            Object parsed = CatoConfig.parseObjectFromString(text, type);
            if (parsed != null) valueSetter.accept(parsed);
        });
        
        return box;
    }

    /**
     * Label for a two-state value: the on or off translation key, each with its own fixed style.
     */
    public static class_2561 toggleLabel(boolean val) {
        return val
                ? class_2561.method_43471("catoapi.screen.config.value.on").method_27696(
                        class_2583.field_24360.method_27703(class_5251.method_27717(0xFF2CB67D)))
                : class_2561.method_43471("catoapi.screen.config.value.off").method_27696(
                        class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565)));
    }
}
