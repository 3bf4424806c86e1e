/*
 * Builds a settings form by reflecting over the config object's declared fields marked
 * @ConfigField, giving each a label and an editing widget, with category headings between groups.
 * Widget callbacks write into pending under the field name instead of into the config, and map
 * fields open a CatoMapEditScreen whose save callback does the same. Only the Done callback passes
 * pending to config.applyValues.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.config.annotation.ConfigCategory;
import me.telnero.catoapi.config.annotation.ConfigField;

import net.minecraft.class_1109;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5251;

/**
 * Default settings screen of a config: one row per @ConfigField field, under its category. Edits
 * stay pending until Done applies them all and saves the file.
 */
public class CatoConfigScreen extends class_437 {
    private static final int ROW_H = 24;

    private final CatoConfig config;
    private final class_437 parent;
    /**
     * Kept while a map editor is open, so returning from it rebuilds the rows with these values.
     */
    private final Map<String, Object> pending = new LinkedHashMap<>();
    /**
     * Cleared at the start of each build so an earlier pass's labels are not drawn twice.
     */
    private final List<Label> labels = new ArrayList<>();

    private record Label(class_2561 text, int x, int y) {
    }

    public CatoConfigScreen(CatoConfig config, class_437 parent) {
        super(translated(config.getTranslationKey(), config.getSyncId()));
        this.config = config;
        this.parent = parent;
    }

    /**
     * A soft click for the pointer moving onto a row.
     */
    public static void playHoverSound() {
        class_310 mc = class_310.method_1551();
        if (mc != null) mc.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.8F));
    }

    /**
     * The translation when the language has one, else the plain name.
     */
    private static class_2561 translated(String key, String fallback) {
        return class_2477.method_10517().method_4678(key) ? class_2561.method_43471(key) : class_2561.method_43470(fallback);
    }

    @Override
    protected void method_25426() {
        labels.clear();
        // Two 150-pixel columns around the centre: width 400 gives labelX 45 and widgetX 205.
        int labelX = field_22789 / 2 - 155;
        int widgetX = field_22789 / 2 + 5;
        int y = 32;
        String category = null;
        // Only fields declared on the config's own class are seen, not inherited ones.
        for (Field field : config.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
            // Lets field.get read non-public fields.
            field.setAccessible(true);
            String name = field.getName();
            ConfigCategory fieldCategory = field.getAnnotation(ConfigCategory.class);
            // A heading appears whenever the category differs from the previous field's, and an
            // uncategorised field resets category to null, so categories A, none, A give two A
            // headings.
            if (fieldCategory != null && !fieldCategory.value().equals(category)) {
                labels.add(new Label(translated(config.getTranslationKey() + "." + fieldCategory.value(), fieldCategory.value()), labelX, y + 6));
                y += ROW_H;
            }
            category = fieldCategory != null ? fieldCategory.value() : null;
            // Labels under a category are indented 8 pixels.
            labels.add(new Label(translated(config.getTranslationKey() + "." + name, name), labelX + (category != null ? 8 : 0), y + 6));

            Object value;
            try {
                // An edit already in pending wins over the stored field value; a failed read shows
                // null.
                value = pending.containsKey(name) ? pending.get(name) : field.get(config);
            } catch (IllegalAccessException e) {
                value = null;
            }
            if (Map.class.isAssignableFrom(field.getType())) {
                // A never-reassigned copy, because value is assigned in both try and catch and so
                // cannot be captured by the lambda.
                Object current = value;
                // The editor reads key and value type arguments from the generic type; its save
                // callback puts the edited map into pending under this field's name.
                method_37063(class_4185.method_46430(class_2561.method_43471("catoapi.screen.config.button.edit"), b ->
                        field_22787.method_1507(new CatoMapEditScreen(this, config.getTranslationKey() + "." + name,
                                field.getGenericType(), current, edited -> pending.put(name, edited))))
                        .method_46434(widgetX, y, 150, 20).method_46431());
            } else {
                method_37063(CatoWidgetHelper.createWidget(field.getGenericType(), value, v -> pending.put(name, v), widgetX, y, 150, field_22793));
            }
            y += ROW_H;
        }

        method_37063(class_4185.method_46430(class_2561.method_43471("catoapi.screen.config.button.done").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF2CB67D))), b -> {
            // Only edited fields are in pending, so untouched fields are not passed to
            // applyValues.
            config.applyValues(pending);
            field_22787.method_1507(parent);
        }).method_46434(field_22789 / 2 - 155, field_22790 - 28, 150, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("catoapi.screen.config.button.cancel").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))), b -> method_25419())
                .method_46434(field_22789 / 2 + 5, field_22790 - 28, 150, 20).method_46431());
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        g.method_27534(field_22793, field_22785, field_22789 / 2, 12, 0xFFE2E8F0);
        for (Label label : labels) g.method_27535(field_22793, label.text(), label.x(), label.y(), 0xFFE2E8F0);
        super.method_25394(g, mouseX, mouseY, delta);
    }
}
