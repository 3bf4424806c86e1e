/*
 * Builds a settings form by reflecting over the config object's declared fields marked
 * @ConfigField: each gets a translated label and a widget, with category headings between groups,
 * rows 24 pixels apart. Widgets and the map editor's save callback record edits into pending keyed
 * by field name; the config itself changes only when Done passes pending to applyValues before
 * returning to parent. Cancel and onClose just return to parent.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.config.annotation.ConfigCategory;
import me.telnero.catoapi.config.annotation.ConfigField;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundEvents;

/**
 * Default settings screen of a config: one row per @ConfigField field, under its category. Edits
 * stay pending until Done applies them all and saves the file.
 */
public class CatoConfigScreen_neoforge extends Screen {
    private static final int ROW_H = 24;

    private final CatoConfig_neoforge config;
    private final Screen parent;
    /**
     * Kept while a map editor is open, so returning from it rebuilds the rows with these values.
     */
    private final Map<String, Object> pending = new LinkedHashMap<>();
    private final List<Label> labels = new ArrayList<>();

    private record Label(Component text, int x, int y) {
    }

    public CatoConfigScreen_neoforge(CatoConfig_neoforge config, Screen parent) {
        super(translated(config.getTranslationKey(), config.getSyncId()));
        this.config = config;
        this.parent = parent;
    }

    /**
     * A soft click for the pointer moving onto a row.
     */
    public static void playHoverSound() {
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) mc.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.8F));
    }

    /**
     * The translation when the language has one, else the plain name.
     */
    private static Component translated(String key, String fallback) {
        return Language.getInstance().has(key) ? Component.translatable(key) : Component.literal(fallback);
    }

    @Override
    protected void init() {
        // Cleared so a repeated init does not draw the previous pass's labels again; pending is
        // kept.
        labels.clear();
        // Width 400 gives labelX 45 and widgetX 205, two 150-pixel columns with a 10-pixel gap.
        int labelX = width / 2 - 155;
        int widgetX = width / 2 + 5;
        int y = 32;
        String category = null;
        // getDeclaredFields skips inherited fields, and the reflection API does not promise any
        // particular order.
        for (Field field : config.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
            field.setAccessible(true);
            String name = field.getName();
            ConfigCategory fieldCategory = field.getAnnotation(ConfigCategory.class);
            // A heading is added whenever the category changes from the previous field's; since an
            // uncategorised field resets category to null, categories A, none, A give two A
            // headings.
            if (fieldCategory != null && !fieldCategory.value().equals(category)) {
                labels.add(new Label(translated(config.getTranslationKey() + "." + fieldCategory.value(), fieldCategory.value()), labelX, y + 6));
                y += ROW_H;
            }
            category = fieldCategory != null ? fieldCategory.value() : null;
            // Fields inside a category are indented 8 pixels past the heading.
            labels.add(new Label(translated(config.getTranslationKey() + "." + name, name), labelX + (category != null ? 8 : 0), y + 6));

            Object value;
            try {
                // A pending edit takes precedence over the field's stored value; an
                // IllegalAccessException leaves the row at null.
                value = pending.containsKey(name) ? pending.get(name) : field.get(config);
            } catch (IllegalAccessException e) {
                value = null;
            }
            // Any Map type, subtypes included, gets an Edit button instead of an inline widget.
            if (Map.class.isAssignableFrom(field.getType())) {
                // Captured by the lambda instead of value, which is assigned in two branches and
                // so is not effectively final.
                Object current = value;
                // The editor receives the generic type for the key and value type arguments and
                // writes its result into pending, not into the config.
                addRenderableWidget(Button.builder(Component.translatable("catoapi.screen.config.button.edit"), b ->
                        minecraft.setScreen(new CatoMapEditScreen_neoforge(this, config.getTranslationKey() + "." + name,
                                field.getGenericType(), current, edited -> pending.put(name, edited))))
                        .bounds(widgetX, y, 150, 20).build());
            } else {
                addRenderableWidget(CatoWidgetHelper_neoforge.createWidget(field.getGenericType(), value, v -> pending.put(name, v), widgetX, y, 150, font));
            }
            y += ROW_H;
        }

        addRenderableWidget(Button.builder(Component.translatable("catoapi.screen.config.button.done").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF2CB67D))), b -> {
            // Fields never edited are absent from pending and are not passed to applyValues.
            config.applyValues(pending);
            minecraft.setScreen(parent);
        }).bounds(width / 2 - 155, height - 28, 150, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("catoapi.screen.config.button.cancel").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565))), b -> onClose())
                .bounds(width / 2 + 5, height - 28, 150, 20).build());
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
        g.drawCenteredString(font, title, width / 2, 12, 0xFFE2E8F0);
        for (Label label : labels) g.drawString(font, label.text(), label.x(), label.y(), 0xFFE2E8F0);
        super.render(g, mouseX, mouseY, delta);
    }
}
