/*
 * Collects form settings and an ordered list of elements through chained calls, then passes them
 * all to a `CatoFormScreen_neoforge` constructor. Each add method creates an element of one type,
 * appends it to the list and records it as the latest element. Modifiers such as width, min or
 * sameRow called afterwards change only that latest element, and modifiers called before any
 * element exists do nothing. Typed change callbacks are wrapped so that the element's single
 * change hook, which hands over a raw value, is converted or filtered first. `open` stores the
 * parent, builds a screen and shows it through the Minecraft client.
 */
package me.telnero.catoapi.gui.form;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Fluent builder for {@link CatoFormScreen_neoforge}. Elements are added in order; per-element modifiers
 * such as {@link #width(int)} or {@link #sameRow()} apply to the most recently added element.
 */
public class CatoForm_neoforge {

    private final Component title;
    private Component subtitle;
    private Screen parent;
    /**
     * Default form size of 340 by 240, kept unless `size` is called; both values go to the screen
     * unchanged.
     */
    private int width = 340;
    private int height = 240;
    /**
     * Starts true, so the screen receives `showActionButtons` enabled unless it is switched off.
     */
    private boolean showActionButtons = true;
    /**
     * `submitLabel` and `cancelLabel` stay null unless set, and are passed to the screen even when
     * null.
     */
    private Component submitLabel;
    private Component cancelLabel;
    private Consumer<CatoFormValues> onSubmit;
    private Runnable onCancel;
    /**
     * `build` passes this list object itself to the screen rather than a copy made here.
     */
    private final List<CatoFormElement_neoforge> elements = new ArrayList<>();
    /**
     * Target of the per-element modifiers; it is null until the first element is added and then
     * always points at the most recent one.
     */
    private CatoFormElement_neoforge lastElement;

    /**
     * Private so instances come only from the `create` factories, which guarantee a title is
     * supplied.
     */
    private CatoForm_neoforge(Component title) {
        this.title = title;
    }

    public static CatoForm_neoforge create(Component title) {
        return new CatoForm_neoforge(title);
    }

    /**
     * Wraps the key in a translatable component, so the title text is resolved from the language
     * files rather than used literally.
     */
    public static CatoForm_neoforge create(String titleTranslationKey) {
        return new CatoForm_neoforge(Component.translatable(titleTranslationKey));
    }

    public CatoForm_neoforge subtitle(Component subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CatoForm_neoforge subtitle(String subtitleTranslationKey) {
        this.subtitle = Component.translatable(subtitleTranslationKey);
        return this;
    }

    public CatoForm_neoforge parent(Screen parent) {
        this.parent = parent;
        return this;
    }

    public CatoForm_neoforge size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public CatoForm_neoforge submitLabel(Component submitLabel) {
        this.submitLabel = submitLabel;
        return this;
    }

    public CatoForm_neoforge submitLabel(String submitTranslationKey) {
        this.submitLabel = Component.translatable(submitTranslationKey);
        return this;
    }

    public CatoForm_neoforge cancelLabel(Component cancelLabel) {
        this.cancelLabel = cancelLabel;
        return this;
    }

    public CatoForm_neoforge cancelLabel(String cancelTranslationKey) {
        this.cancelLabel = Component.translatable(cancelTranslationKey);
        return this;
    }

    public CatoForm_neoforge showActionButtons(boolean show) {
        this.showActionButtons = show;
        return this;
    }

    public CatoForm_neoforge onSubmit(Consumer<CatoFormValues> onSubmit) {
        this.onSubmit = onSubmit;
        return this;
    }

    public CatoForm_neoforge onCancel(Runnable onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    /**
     * A null default becomes an empty string. The callback receives `String.valueOf` of the raw
     * value, so whatever the element reports is turned into text; a null raw value would arrive as
     * the four-character string "null".
     */
    public CatoForm_neoforge addText(String id, Component label, String defaultValue, Consumer<String> onChange) {
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(id, CatoFormElement_neoforge.Type_neoforge.TEXT, label);
        elem.setTextValue(defaultValue != null ? defaultValue : "");
        if (onChange != null) {
            elem.setOnChange(obj -> {
                onChange.accept(String.valueOf(obj));
            });
        }
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm_neoforge addText(String id, String labelKey, String defaultValue, Consumer<String> onChange) {
        return addText(id, Component.translatable(labelKey), defaultValue, onChange);
    }

    public CatoForm_neoforge addText(String id, String labelKey, String defaultValue) {
        return addText(id, labelKey, defaultValue, null);
    }

    /**
     * The wrapped callback fires only when the raw value is a `Number`, converting it with
     * `doubleValue`; for example an Integer 5 arrives as 5.0. Any other raw value is dropped
     * without calling `onChange`.
     */
    public CatoForm_neoforge addNumber(String id, Component label, double defaultValue, Consumer<Double> onChange) {
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(id, CatoFormElement_neoforge.Type_neoforge.NUMBER, label);
        elem.setNumberValue(defaultValue);
        if (onChange != null) {
            elem.setOnChange(obj -> {
                if (obj instanceof Number n) onChange.accept(n.doubleValue());
            });
        }
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm_neoforge addNumber(String id, String labelKey, double defaultValue, Consumer<Double> onChange) {
        return addNumber(id, Component.translatable(labelKey), defaultValue, onChange);
    }

    public CatoForm_neoforge addNumber(String id, String labelKey, double defaultValue) {
        return addNumber(id, labelKey, defaultValue, null);
    }

    /**
     * Only `Boolean` raw values reach the callback; anything else is silently ignored.
     */
    public CatoForm_neoforge addToggle(String id, Component label, boolean defaultValue, Consumer<Boolean> onChange) {
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(id, CatoFormElement_neoforge.Type_neoforge.TOGGLE, label);
        elem.setBooleanValue(defaultValue);
        if (onChange != null) {
            elem.setOnChange(obj -> {
                if (obj instanceof Boolean b) onChange.accept(b);
            });
        }
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm_neoforge addToggle(String id, String labelKey, boolean defaultValue, Consumer<Boolean> onChange) {
        return addToggle(id, Component.translatable(labelKey), defaultValue, onChange);
    }

    public CatoForm_neoforge addToggle(String id, String labelKey, boolean defaultValue) {
        return addToggle(id, labelKey, defaultValue, null);
    }

    /**
     * The default is selected only when it appears in the list: with options [a, b, c] and default
     * "b", `indexOf` gives 1 and that index is set. With default "z", `indexOf` returns -1, no
     * index is set and the element keeps its own initial selection. A null options list is still
     * passed to `setOptions`.
     */
    public CatoForm_neoforge addOptions(String id, Component label, List<String> options, String defaultValue, Consumer<String> onChange) {
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(id, CatoFormElement_neoforge.Type_neoforge.OPTIONS, label);
        elem.setOptions(options);
        if (defaultValue != null && options != null) {
            int idx = options.indexOf(defaultValue);
            if (idx >= 0) elem.setSelectedOptionIndex(idx);
        }
        if (onChange != null) {
            elem.setOnChange(obj -> onChange.accept(String.valueOf(obj)));
        }
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm_neoforge addOptions(String id, String labelKey, List<String> options, String defaultValue, Consumer<String> onChange) {
        return addOptions(id, Component.translatable(labelKey), options, defaultValue, onChange);
    }

    public CatoForm_neoforge addOptions(String id, String labelKey, List<String> options, String defaultValue) {
        return addOptions(id, labelKey, options, defaultValue, null);
    }

    /**
     * Builds the option list from the constant names in declaration order. A null from
     * `getEnumConstants` is guarded and yields an empty list.
     */
    public <E extends Enum<E>> CatoForm_neoforge addOptions(String id, Component label, Class<E> enumClass, E defaultValue, Consumer<E> onChange) {
        E[] constants = enumClass.getEnumConstants();
        List<String> names = new ArrayList<>();
        if (constants != null) {
            for (E c : constants) {
                names.add(c.name());
            }
        }
        // With no default given, the first constant is chosen; for an enum with A and B and a null
        // default, "A" is selected at index 0. If there are no constants the name is an empty
        // string, which the contains check below never matches, so no index is set.
        String defaultName = defaultValue != null ? defaultValue.name() : (names.isEmpty() ? "" : names.get(0));
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(id, CatoFormElement_neoforge.Type_neoforge.OPTIONS, label);
        elem.setOptions(names);
        if (names.contains(defaultName)) {
            elem.setSelectedOptionIndex(names.indexOf(defaultName));
        }
        if (onChange != null) {
            // The raw value is turned back into a constant by name. A value that matches no
            // constant makes `Enum.valueOf` throw, and the catch returns early, so the callback is
            // skipped instead of the exception escaping.
            elem.setOnChange(obj -> {
                E val;
                try {
                    val = Enum.valueOf(enumClass, String.valueOf(obj));
                } catch (IllegalArgumentException e) {
                    return;
                }
                onChange.accept(val);
            });
        }
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public <E extends Enum<E>> CatoForm_neoforge addOptions(String id, String labelKey, Class<E> enumClass, E defaultValue, Consumer<E> onChange) {
        return addOptions(id, Component.translatable(labelKey), enumClass, defaultValue, onChange);
    }

    public <E extends Enum<E>> CatoForm_neoforge addOptions(String id, String labelKey, Class<E> enumClass, E defaultValue) {
        return addOptions(id, labelKey, enumClass, defaultValue, null);
    }

    /**
     * Buttons are created with a null id. A zero-argument lambda passed to `addButton` resolves to
     * this `Runnable` overload, while a one-argument lambda resolves to the `CatoFormContext`
     * overload further down.
     */
    public CatoForm_neoforge addButton(Component label, Runnable onClick) {
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(null, CatoFormElement_neoforge.Type_neoforge.BUTTON, label);
        elem.setOnClick(onClick);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm_neoforge addButton(String labelKey, Runnable onClick) {
        return addButton(Component.translatable(labelKey), onClick);
    }

    /**
     * The colour int is stored as given, with no range check here, before the click handler is
     * attached.
     */
    public CatoForm_neoforge addButton(Component label, int color, Runnable onClick) {
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(null, CatoFormElement_neoforge.Type_neoforge.BUTTON, label);
        elem.setCustomColor(color);
        elem.setOnClick(onClick);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm_neoforge addButton(String labelKey, int color, Runnable onClick) {
        return addButton(Component.translatable(labelKey), color, onClick);
    }

    /**
     * Registers the handler through `setOnContextClick` rather than `setOnClick`, so it receives a
     * form context instead of taking no arguments.
     */
    public CatoForm_neoforge addButton(Component label, Consumer<CatoFormContext> onClick) {
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(null, CatoFormElement_neoforge.Type_neoforge.BUTTON, label);
        elem.setOnContextClick(onClick);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm_neoforge addButton(String labelKey, Consumer<CatoFormContext> onClick) {
        return addButton(Component.translatable(labelKey), onClick);
    }

    public CatoForm_neoforge addButton(Component label, int color, Consumer<CatoFormContext> onClick) {
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(null, CatoFormElement_neoforge.Type_neoforge.BUTTON, label);
        elem.setCustomColor(color);
        elem.setOnContextClick(onClick);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm_neoforge addButton(String labelKey, int color, Consumer<CatoFormContext> onClick) {
        return addButton(Component.translatable(labelKey), color, onClick);
    }

    /**
     * Labels get a null id like buttons and carry only their text.
     */
    public CatoForm_neoforge addLabel(Component label) {
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(null, CatoFormElement_neoforge.Type_neoforge.LABEL, label);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm_neoforge addLabel(String labelKey) {
        return addLabel(Component.translatable(labelKey));
    }

    /**
     * The separator has no label and a preset height of 8. Because it becomes the latest element,
     * a following `height` call replaces that 8.
     */
    public CatoForm_neoforge addSeparator() {
        CatoFormElement_neoforge elem = new CatoFormElement_neoforge(null, CatoFormElement_neoforge.Type_neoforge.SEPARATOR, null);
        elem.setHeight(8);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm_neoforge sameRow() {
        return sameRow(true);
    }

    /**
     * Called before any element has been added, this changes nothing, as do the other modifiers
     * below.
     */
    public CatoForm_neoforge sameRow(boolean sameRow) {
        if (lastElement != null) lastElement.setSameRow(sameRow);
        return this;
    }

    public CatoForm_neoforge width(int width) {
        if (lastElement != null) lastElement.setWidth(width);
        return this;
    }

    public CatoForm_neoforge height(int height) {
        if (lastElement != null) lastElement.setHeight(height);
        return this;
    }

    public CatoForm_neoforge placeholder(Component placeholder) {
        if (lastElement != null) lastElement.setPlaceholder(placeholder);
        return this;
    }

    public CatoForm_neoforge placeholder(String placeholderKey) {
        return placeholder(Component.translatable(placeholderKey));
    }

    /**
     * `min` and `max` apply to whatever element was added last, with no type check here, so
     * calling them after a text or button element still reaches that element's number bounds.
     */
    public CatoForm_neoforge min(double min) {
        if (lastElement != null) lastElement.setMinNumber(min);
        return this;
    }

    public CatoForm_neoforge max(double max) {
        if (lastElement != null) lastElement.setMaxNumber(max);
        return this;
    }

    /**
     * The element is added as given. If null is passed, null is appended and `lastElement` becomes
     * null, so later modifiers are skipped until another element is added.
     */
    public CatoForm_neoforge addElement(CatoFormElement_neoforge element) {
        elements.add(element);
        lastElement = element;
        return this;
    }

    /**
     * Each call creates a new screen from the fields' current values, so settings changed between
     * calls show up in the next screen.
     */
    public CatoFormScreen_neoforge build() {
        return new CatoFormScreen_neoforge(title, subtitle, parent, width, height, showActionButtons, submitLabel, cancelLabel,onSubmit, onCancel, elements);
    }

    /**
     * Uses the stored parent, which stays null unless `parent` or `open(Screen)` set it earlier.
     */
    public void open() {
        open(parent);
    }

    /**
     * Overwrites the stored parent, so a later `build` or no-argument `open` reuses this screen.
     * The new screen is shown only when `getInstance` returns a client.
     */
    public void open(Screen parentScreen) {
        this.parent = parentScreen;
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) mc.setScreen(build());
    }
}
