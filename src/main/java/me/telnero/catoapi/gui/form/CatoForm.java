/*
 * Fluent builder that collects a form's title, size, labels, callbacks and an ordered list of
 * CatoFormElement entries, then turns them into a CatoFormScreen. Each add method creates one
 * element, appends it to the list and records it as the last element. The modifiers sameRow,
 * width, height, placeholder, min and max act only on that last element, so they must be called
 * right after the add they are meant for. The typed onChange consumers passed to the add methods
 * are wrapped into Consumer<Object> adapters that convert or filter the raw value before passing
 * it on. build passes every setting and the element list to the CatoFormScreen constructor, and
 * open stores a parent before building.
 */
package me.telnero.catoapi.gui.form;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class CatoForm {
    private final class_2561 title;
    private class_2561 subtitle;
    private class_437 parent;
    /**
     * The form is 340 by 240 unless size() replaces both values.
     */
    private int width = 340;
    private int height = 240;
    private boolean showActionButtons = true;
    /**
     * Both action labels stay null unless one of their setters is called.
     */
    private class_2561 submitLabel;
    private class_2561 cancelLabel;
    private Consumer<CatoFormValues> onSubmit;
    private Runnable onCancel;
    /**
     * Insertion order of the add calls is kept here and handed to CatoFormScreen in that order.
     */
    private final List<CatoFormElement> elements = new ArrayList<>();
    /**
     * Target of every modifier method; it is null until the first element is added, and until then
     * the modifiers do nothing.
     */
    private CatoFormElement lastElement;

    /**
     * Private, so forms are only made through the two create factories.
     */
    private CatoForm(class_2561 title) {
        this.title = title;
    }

    public static CatoForm create(class_2561 title) {
        return new CatoForm(title);
    }

    /**
     * Wraps the key string with class_2561.method_43471 instead of taking a ready class_2561
     * value.
     */
    public static CatoForm create(String titleTranslationKey) {
        return new CatoForm(class_2561.method_43471(titleTranslationKey));
    }

    public CatoForm subtitle(class_2561 subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CatoForm subtitle(String subtitleTranslationKey) {
        this.subtitle = class_2561.method_43471(subtitleTranslationKey);
        return this;
    }

    public CatoForm parent(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public CatoForm size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public CatoForm submitLabel(class_2561 submitLabel) {
        this.submitLabel = submitLabel;
        return this;
    }

    public CatoForm submitLabel(String submitTranslationKey) {
        this.submitLabel = class_2561.method_43471(submitTranslationKey);
        return this;
    }

    public CatoForm cancelLabel(class_2561 cancelLabel) {
        this.cancelLabel = cancelLabel;
        return this;
    }

    public CatoForm cancelLabel(String cancelTranslationKey) {
        this.cancelLabel = class_2561.method_43471(cancelTranslationKey);
        return this;
    }

    public CatoForm showActionButtons(boolean show) {
        this.showActionButtons = show;
        return this;
    }

    public CatoForm onSubmit(Consumer<CatoFormValues> onSubmit) {
        this.onSubmit = onSubmit;
        return this;
    }

    public CatoForm onCancel(Runnable onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    // ========== Text Field ==========

    public CatoForm addText(String id, class_2561 label, String defaultValue, Consumer<String> onChange) {
        CatoFormElement elem = new CatoFormElement(id, CatoFormElement.Type.TEXT, label);
        // A null default is stored as an empty string, so the element never holds a null text
        // value.
        elem.setTextValue(defaultValue != null ? defaultValue : "");
        if (onChange != null) {
            // String.valueOf converts any raw value to text, so a null raw value arrives as the
            // string "null".
            elem.setOnChange(obj -> onChange.accept(String.valueOf(obj)));
        }
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm addText(String id, String labelKey, String defaultValue, Consumer<String> onChange) {
        return addText(id, class_2561.method_43471(labelKey), defaultValue, onChange);
    }

    public CatoForm addText(String id, String labelKey, String defaultValue) {
        return addText(id, labelKey, defaultValue, null);
    }

    // ========== Number Field ==========

    public CatoForm addNumber(String id, class_2561 label, double defaultValue, Consumer<Double> onChange) {
        CatoFormElement elem = new CatoFormElement(id, CatoFormElement.Type.NUMBER, label);
        elem.setNumberValue(defaultValue);
        if (onChange != null) {
            // The adapter forwards only Number values: an Integer 5 reaches the consumer as 5.0,
            // while a String "5" is dropped without a call.
            elem.setOnChange(obj -> {
                if (obj instanceof Number n) {
                    onChange.accept(n.doubleValue());
                }
            });
        }
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm addNumber(String id, String labelKey, double defaultValue, Consumer<Double> onChange) {
        return addNumber(id, class_2561.method_43471(labelKey), defaultValue, onChange);
    }

    public CatoForm addNumber(String id, String labelKey, double defaultValue) {
        return addNumber(id, labelKey, defaultValue, null);
    }

    // ========== Toggle ==========

    public CatoForm addToggle(String id, class_2561 label, boolean defaultValue, Consumer<Boolean> onChange) {
        CatoFormElement elem = new CatoFormElement(id, CatoFormElement.Type.TOGGLE, label);
        elem.setBooleanValue(defaultValue);
        if (onChange != null) {
            // Only Boolean raw values reach the consumer; anything else is ignored.
            elem.setOnChange(obj -> {
                if (obj instanceof Boolean b) {
                    onChange.accept(b);
                }
            });
        }
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm addToggle(String id, String labelKey, boolean defaultValue, Consumer<Boolean> onChange) {
        return addToggle(id, class_2561.method_43471(labelKey), defaultValue, onChange);
    }

    public CatoForm addToggle(String id, String labelKey, boolean defaultValue) {
        return addToggle(id, labelKey, defaultValue, null);
    }

    // ========== Options ==========

    public CatoForm addOptions(String id, class_2561 label, List<String> options, String defaultValue,
            Consumer<String> onChange) {
        CatoFormElement elem = new CatoFormElement(id, CatoFormElement.Type.OPTIONS, label);
        // setOptions copies the list, and a null list becomes an empty one.
        elem.setOptions(options);
        // The default is matched with equals through indexOf: for options [a, b, c], a default of
        // "b" selects index 1. A default of "z", a null default or a null list leaves the
        // element's initial index of 0.
        if (defaultValue != null && options != null) {
            int idx = options.indexOf(defaultValue);
            if (idx >= 0)
                elem.setSelectedOptionIndex(idx);
        }
        if (onChange != null) {
            elem.setOnChange(obj -> onChange.accept(String.valueOf(obj)));
        }
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm addOptions(String id, String labelKey, List<String> options, String defaultValue,
            Consumer<String> onChange) {
        return addOptions(id, class_2561.method_43471(labelKey), options, defaultValue, onChange);
    }

    public CatoForm addOptions(String id, String labelKey, List<String> options, String defaultValue) {
        return addOptions(id, labelKey, options, defaultValue, null);
    }

    public <E extends Enum<E>> CatoForm addOptions(String id, class_2561 label, Class<E> enumClass, E defaultValue,
            Consumer<E> onChange) {
        // Constant names become the option strings. If getEnumConstants returns null, the list
        // stays empty.
        E[] constants = enumClass.getEnumConstants();
        List<String> names = new ArrayList<>();
        if (constants != null) {
            for (E c : constants) {
                names.add(c.name());
            }
        }
        // Picks the default's name, otherwise the first constant's name, otherwise "". For an enum
        // {LOW, HIGH} with a null default this gives "LOW" and index 0.
        String defaultName = defaultValue != null ? defaultValue.name() : (names.isEmpty() ? "" : names.get(0));
        CatoFormElement elem = new CatoFormElement(id, CatoFormElement.Type.OPTIONS, label);
        elem.setOptions(names);
        if (names.contains(defaultName)) {
            elem.setSelectedOptionIndex(names.indexOf(defaultName));
        }
        if (onChange != null) {
            elem.setOnChange(obj -> {
                E val;
                try {
                    // The raw option string is turned back into a constant by name. A name with no
                    // matching constant throws IllegalArgumentException, which ends the adapter
                    // without calling the consumer.
                    val = Enum.valueOf(enumClass, String.valueOf(obj));
                } catch (IllegalArgumentException ignored) {
                    return;
                }
                onChange.accept(val);
            });
        }
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public <E extends Enum<E>> CatoForm addOptions(String id, String labelKey, Class<E> enumClass, E defaultValue,
            Consumer<E> onChange) {
        return addOptions(id, class_2561.method_43471(labelKey), enumClass, defaultValue, onChange);
    }

    public <E extends Enum<E>> CatoForm addOptions(String id, String labelKey, Class<E> enumClass, E defaultValue) {
        return addOptions(id, labelKey, enumClass, defaultValue, null);
    }

    // ========== Buttons ==========

    public CatoForm addButton(class_2561 label, Runnable onClick) {
        // Buttons, labels and separators are all created with a null id.
        CatoFormElement elem = new CatoFormElement(null, CatoFormElement.Type.BUTTON, label);
        elem.setOnClick(onClick);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm addButton(String labelKey, Runnable onClick) {
        return addButton(class_2561.method_43471(labelKey), onClick);
    }

    /**
     * The int color is boxed into the element's Integer customColor.
     */
    public CatoForm addButton(class_2561 label, int color, Runnable onClick) {
        CatoFormElement elem = new CatoFormElement(null, CatoFormElement.Type.BUTTON, label);
        elem.setCustomColor(color);
        elem.setOnClick(onClick);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm addButton(String labelKey, int color, Runnable onClick) {
        return addButton(class_2561.method_43471(labelKey), color, onClick);
    }

    /**
     * This overload stores the consumer as onContextClick rather than onClick. A one-argument
     * lambda picks it, and a zero-argument lambda picks the Runnable overloads.
     */
    public CatoForm addButton(class_2561 label, Consumer<CatoFormContext> onClick) {
        CatoFormElement elem = new CatoFormElement(null, CatoFormElement.Type.BUTTON, label);
        elem.setOnContextClick(onClick);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm addButton(String labelKey, Consumer<CatoFormContext> onClick) {
        return addButton(class_2561.method_43471(labelKey), onClick);
    }

    public CatoForm addButton(class_2561 label, int color, Consumer<CatoFormContext> onClick) {
        CatoFormElement elem = new CatoFormElement(null, CatoFormElement.Type.BUTTON, label);
        elem.setCustomColor(color);
        elem.setOnContextClick(onClick);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm addButton(String labelKey, int color, Consumer<CatoFormContext> onClick) {
        return addButton(class_2561.method_43471(labelKey), color, onClick);
    }

    // ========== Label & Separator ==========

    public CatoForm addLabel(class_2561 label) {
        CatoFormElement elem = new CatoFormElement(null, CatoFormElement.Type.LABEL, label);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    public CatoForm addLabel(String labelKey) {
        return addLabel(class_2561.method_43471(labelKey));
    }

    public CatoForm addSeparator() {
        // A separator has a null label and a fixed height of 8 instead of the element default of
        // 22.
        CatoFormElement elem = new CatoFormElement(null, CatoFormElement.Type.SEPARATOR, null);
        elem.setHeight(8);
        elements.add(elem);
        lastElement = elem;
        return this;
    }

    // ========== Modifiers ==========

    public CatoForm sameRow() {
        return sameRow(true);
    }

    /**
     * Marks the last added element. Calling it before any add is a no-op.
     */
    public CatoForm sameRow(boolean sameRow) {
        if (lastElement != null) {
            lastElement.setSameRow(sameRow);
        }
        return this;
    }

    /**
     * Overrides the last element's width, whatever its type.
     */
    public CatoForm width(int width) {
        if (lastElement != null) {
            lastElement.setWidth(width);
        }
        return this;
    }

    public CatoForm height(int height) {
        if (lastElement != null) {
            lastElement.setHeight(height);
        }
        return this;
    }

    public CatoForm placeholder(class_2561 placeholder) {
        if (lastElement != null) {
            lastElement.setPlaceholder(placeholder);
        }
        return this;
    }

    public CatoForm placeholder(String placeholderKey) {
        return placeholder(class_2561.method_43471(placeholderKey));
    }

    /**
     * Stores the bound on the last element even when it is not a number field; no value is clamped
     * here.
     */
    public CatoForm min(double min) {
        if (lastElement != null) {
            lastElement.setMinNumber(min);
        }
        return this;
    }

    public CatoForm max(double max) {
        if (lastElement != null) {
            lastElement.setMaxNumber(max);
        }
        return this;
    }

    /**
     * Appends the caller's element as given and makes it the target of later modifier calls.
     */
    public CatoForm addElement(CatoFormElement element) {
        elements.add(element);
        lastElement = element;
        return this;
    }

    /**
     * Each call creates a new CatoFormScreen from the current settings and passes the same
     * elements list object.
     */
    public CatoFormScreen build() {
        return new CatoFormScreen(title, subtitle, parent, width, height, showActionButtons,
                submitLabel, cancelLabel, onSubmit, onCancel, elements);
    }

    /** Opens with current parent screen. */
    public void open() {
        // Reuses whatever parent() stored, which may still be null.
        open(parent);
    }

    /** Opens with specified parent screen. */
    public void open(class_437 parentScreen) {
        // Overwrites the stored parent, so later build or open calls use this screen too.
        this.parent = parentScreen;
        net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
        // When method_1551 returns null, nothing is built or opened.
        if (mc != null) {
            mc.method_1507(build());
        }
    }
}
