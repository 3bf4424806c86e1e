/*
 * Mutable holder for one form element. The id and type are fixed at construction, and the label,
 * layout, value, callback, colour and widget fields are changed in place by setters. Every setter
 * except setWidget returns this, so an element can be set up in one chained expression. Value
 * fields for every kind sit on each element, whatever its type.
 */
package me.telnero.catoapi.gui.form;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * Represents a single element in a form.
 */
public class CatoFormElement_neoforge {
    /**
     * Final, so the id an element was built with can never change; getId returns exactly what the
     * constructor got.
     */
    private final String id;
    private final Type_neoforge type;
    private Component label;
    private boolean sameRow;

    /**
     * There are seven kinds. The value fields below exist for all of them, and type alone decides
     * which ones a reader consults.
     */
    public enum Type_neoforge {
        TEXT,
        NUMBER,
        TOGGLE,
        OPTIONS,
        BUTTON,
        LABEL,
        SEPARATOR
    }

    // Layout properties
    private int width = -1;
    private int height = 22;

    // Value properties
    private String textValue = "";
    /**
     * The setters store numbers as given. Nothing in this class keeps numberValue between
     * minNumber and maxNumber.
     */
    private double numberValue = 0;
    /**
     * The bounds default to the full finite double range, so no limit applies until one is set.
     */
    private double minNumber = -Double.MAX_VALUE;
    private double maxNumber = Double.MAX_VALUE;
    private boolean booleanValue = false;
    private List<String> options = new ArrayList<>();
    /**
     * This is not checked against options; getSelectedOption copes with an index that is out of
     * range.
     */
    private int selectedOptionIndex = 0;
    private Component placeholder;

    // Callbacks
    private java.util.function.Consumer<Object> onChange;
    /**
     * There are two click callbacks: a plain Runnable, and one that is handed a CatoFormContext.
     */
    private Runnable onClick;
    private java.util.function.Consumer<CatoFormContext> onContextClick;

    // Custom color support for buttons
    private Integer customColor;

    // Widget reference
    private AbstractWidget widget;

    /**
     * Only the label can be replaced later; id and type stay as given here.
     */
    public CatoFormElement_neoforge(String id, Type_neoforge type, Component label) {
        this.id = id;
        this.type = type;
        this.label = label;
    }

    // Getters
    public String getId() {
        return id;
    }

    public Type_neoforge getType() {
        return type;
    }

    public Component getLabel() {
        return label;
    }

    public CatoFormElement_neoforge setLabel(Component label) {
        this.label = label;
        return this;
    }

    public boolean isSameRow() {
        return sameRow;
    }

    public CatoFormElement_neoforge setSameRow(boolean sameRow) {
        this.sameRow = sameRow;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public CatoFormElement_neoforge setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public CatoFormElement_neoforge setHeight(int height) {
        this.height = height;
        return this;
    }

    public String getTextValue() {
        return textValue;
    }

    public CatoFormElement_neoforge setTextValue(String textValue) {
        this.textValue = textValue;
        return this;
    }

    public double getNumberValue() {
        return numberValue;
    }

    public CatoFormElement_neoforge setNumberValue(double numberValue) {
        this.numberValue = numberValue;
        return this;
    }

    public double getMinNumber() {
        return minNumber;
    }

    public CatoFormElement_neoforge setMinNumber(double minNumber) {
        this.minNumber = minNumber;
        return this;
    }

    public double getMaxNumber() {
        return maxNumber;
    }

    public CatoFormElement_neoforge setMaxNumber(double maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public boolean getBooleanValue() {
        return booleanValue;
    }

    public CatoFormElement_neoforge setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
        return this;
    }

    public List<String> getOptions() {
        return options;
    }

    public CatoFormElement_neoforge setOptions(List<String> options) {
        // The list is copied, so later edits to the caller's list do not reach the element, and
        // null becomes an empty list. getOptions, however, returns the internal list, so edits
        // made through it do reach the element.
        this.options = options != null ? new ArrayList<>(options) : new ArrayList<>();
        return this;
    }

    public int getSelectedOptionIndex() {
        return selectedOptionIndex;
    }

    public CatoFormElement_neoforge setSelectedOptionIndex(int selectedOptionIndex) {
        // Any int is accepted, including negative or too-large values.
        this.selectedOptionIndex = selectedOptionIndex;
        return this;
    }

    /**
     * Falls back instead of throwing: an empty list gives "", and an index outside 0 to size-1
     * gives the first option. For example, with options [a, b] and index 5, the result is a.
     */
    public String getSelectedOption() {
        if (options.isEmpty())
            return "";
        if (selectedOptionIndex >= 0 && selectedOptionIndex < options.size()) {
            return options.get(selectedOptionIndex);
        }
        return options.get(0);
    }

    public Component getPlaceholder() {
        return placeholder;
    }

    public CatoFormElement_neoforge setPlaceholder(Component placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public java.util.function.Consumer<Object> getOnChange() {
        return onChange;
    }

    public CatoFormElement_neoforge setOnChange(java.util.function.Consumer<Object> onChange) {
        this.onChange = onChange;
        return this;
    }

    public Runnable getOnClick() {
        return onClick;
    }

    public CatoFormElement_neoforge setOnClick(Runnable onClick) {
        this.onClick = onClick;
        return this;
    }

    public java.util.function.Consumer<CatoFormContext> getOnContextClick() {
        return onContextClick;
    }

    public CatoFormElement_neoforge setOnContextClick(java.util.function.Consumer<CatoFormContext> onContextClick) {
        this.onContextClick = onContextClick;
        return this;
    }

    public Integer getCustomColor() {
        return customColor;
    }

    /**
     * A null value means no custom colour is set.
     */
    public CatoFormElement_neoforge setCustomColor(Integer customColor) {
        this.customColor = customColor;
        return this;
    }

    public AbstractWidget getWidget() {
        return widget;
    }

    /**
     * Returns void rather than this, so unlike the other setters it cannot be chained.
     */
    public void setWidget(AbstractWidget widget) {
        this.widget = widget;
    }
}
