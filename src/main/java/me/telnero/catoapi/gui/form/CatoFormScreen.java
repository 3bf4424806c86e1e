/*
 * A popup screen that arranges form elements into rows, turns each element into a widget or a
 * drawn label or separator, and gathers their values. method_25426 resolves the box, groups
 * elements into rows, splits each row's width and registers widgets. method_25394 draws the
 * backdrop, title, subtitle and recorded boxes, then calls the base method. Widget listeners write
 * back into the elements, so getValues reads the elements rather than the widgets. Submit and
 * cancel both end in close(), which shows the parent screen.
 */
package me.telnero.catoapi.gui.form;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.Anchor;
import me.telnero.catoapi.gui.AnchorPoint;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * A centred popup built from the form's elements: one row per element, or several for elements
 * marked sameRow. The values live in the elements, so a resize keeps what was typed.
 */
public class CatoFormScreen extends class_437 implements CatoFormContext {
    private static final int PADDING = 10;
    /**
     * GAP separates elements within a row and follows the title and subtitle lines. Rows
     * themselves stack with no gap, because y grows only by the row height.
     */
    private static final int GAP = 4;
    private static final int BUTTON_HEIGHT = 20;

    private final class_2561 subtitle;
    private final class_437 parent;
    private final int formWidth;
    private final int formHeight;
    private final boolean showActionButtons;
    private final class_2561 submitLabel;
    private final class_2561 cancelLabel;
    private final Consumer<CatoFormValues> onSubmit;
    private final Runnable onCancel;
    /**
     * This list is kept by reference. Its elements hold every value, and a layout pass stores the
     * new widgets on them through setWidget.
     */
    private final List<CatoFormElement> elements;
    /**
     * Where labels and separators are drawn: x, y, width, height.
     */
    private final Map<CatoFormElement, int[]> drawn = new LinkedHashMap<>();
    /**
     * left and top are set on every layout pass and read by method_25394 and the action buttons.
     */
    private int left;
    private int top;

    public CatoFormScreen(class_2561 title, class_2561 subtitle, class_437 parent, int width, int height, boolean showActionButtons,
                                   class_2561 submitLabel, class_2561 cancelLabel, Consumer<CatoFormValues> onSubmit, Runnable onCancel,
                                   List<CatoFormElement> elements) {
        super(title);
        this.subtitle = subtitle;
        this.parent = parent;
        this.formWidth = width;
        this.formHeight = height;
        this.showActionButtons = showActionButtons;
        // A null label falls back to the gui.done and gui.cancel translation keys.
        this.submitLabel = submitLabel != null ? submitLabel : class_2561.method_43471("gui.done");
        this.cancelLabel = cancelLabel != null ? cancelLabel : class_2561.method_43471("gui.cancel");
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.elements = elements;
    }

    @Override
    protected void method_25426() {
        // The boxes are cleared so a later layout pass does not leave entries from the previous
        // one.
        drawn.clear();
        AnchorPoint origin = Anchor.CENTER.resolveOnScreen(formWidth, formHeight);
        left = origin.x();
        top = origin.y();
        int inner = formWidth - 2 * PADDING;
        // The first row starts below the title line and a gap, plus another line and gap when
        // there is a subtitle. With line height h, that is top + 10 + h + 4, or top + 18 + 2h with
        // a subtitle.
        int y = top + PADDING + field_22793.field_2000 + GAP + (subtitle != null ? field_22793.field_2000 + GAP : 0);

        List<List<CatoFormElement>> rows = new ArrayList<>();
        for (CatoFormElement elem : elements) {
            // A sameRow flag on the very first element has no earlier row to join, so that element
            // starts a new row.
            if (elem.isSameRow() && !rows.isEmpty()) rows.get(rows.size() - 1).add(elem);
            else rows.add(new ArrayList<>(List.of(elem)));
        }
        for (List<CatoFormElement> row : rows) {
            // Fixed widths are taken first; elements without one share what is left of the row.
            int fixed = 0;
            int flexible = 0;
            int rowHeight = 0;
            for (CatoFormElement elem : row) {
                if (elem.getWidth() > 0) fixed += elem.getWidth();
                else flexible++;
                rowHeight = Math.max(rowHeight, elem.getHeight());
            }
            // For example, with an inner width of 200, a row of one 60-pixel element and two
            // flexible ones gets (200 - 60 - 4*2) / 2 = 66 each. A negative share is raised to 0.
            int share = flexible > 0 ? Math.max(0, (inner - fixed - GAP * (row.size() - 1)) / flexible) : 0;
            int x = left + PADDING;
            for (CatoFormElement elem : row) {
                int w = elem.getWidth() > 0 ? elem.getWidth() : share;
                // The widget gets the element height minus 2, clamped at 0. The row height is the
                // largest element height, so shorter elements sit at the top of the row.
                class_339 widget = createWidget(elem, x, y, w, Math.max(0, elem.getHeight() - 2));
                elem.setWidget(widget);
                // Elements that get no widget are recorded with their full box so method_25394 can
                // draw them.
                if (widget != null) method_37063(widget);
                else drawn.put(elem, new int[]{x, y, w, elem.getHeight()});
                // Fixed widths are not capped, so a row's widths added up can exceed the inner
                // width.
                x += w + GAP;
            }
            y += rowHeight;
        }

        if (showActionButtons) {
            // The two buttons split the inner width around one gap; an inner width of 200 gives
            // (200 - 4) / 2 = 98 each.
            int buttonWidth = (inner - GAP) / 2;
            // The buttons are placed from the box's bottom edge, not after the last row, so
            // formHeight has to leave room above them for the rows.
            int buttonY = top + formHeight - PADDING - BUTTON_HEIGHT;
            method_37063(class_4185.method_46430(submitLabel, b -> submit()).method_46434(left + PADDING, buttonY, buttonWidth, BUTTON_HEIGHT).method_46431());
            method_37063(class_4185.method_46430(cancelLabel, b -> cancel()).method_46434(left + PADDING + buttonWidth + GAP, buttonY, buttonWidth, BUTTON_HEIGHT).method_46431());
        }
    }

    /**
     * Null for labels and separators, which are only drawn.
     */
    private class_339 createWidget(CatoFormElement elem, int x, int y, int w, int h) {
        switch (elem.getType()) {
            case TEXT: {
                class_342 box = new class_342(field_22793, x, y, w, h, elem.getLabel() != null ? elem.getLabel() : class_2561.method_43473());
                box.method_1880(1024);
                box.method_1852(elem.getTextValue());
                if (elem.getPlaceholder() != null) box.method_47404(elem.getPlaceholder());
                box.method_1863(text -> {
                    elem.setTextValue(text);
                    changed(elem, text);
                });
                return box;
            }
            case NUMBER: {
                class_342 box = new class_342(field_22793, x, y, w, h, elem.getLabel() != null ? elem.getLabel() : class_2561.method_43473());
                box.method_1880(64);
                box.method_1852(formatNumber(elem.getNumberValue()));
                box.method_1863(text -> {
                    // Text that does not parse is ignored and the last number stays.
                    try {
                        // Math.clamp throws if min exceeds max, so the bounds must be ordered.
                        // With bounds 0 to 10, typing 15 stores 10 while the box keeps showing 15.
                        double value = Math.clamp(Double.parseDouble(text), elem.getMinNumber(), elem.getMaxNumber());
                        elem.setNumberValue(value);
                        changed(elem, value);
                    } catch (NumberFormatException ignored) {
                    }
                });
                return box;
            }
            case TOGGLE:
                return class_4185.method_46430(toggleMessage(elem), b -> {
                    elem.setBooleanValue(!elem.getBooleanValue());
                    b.method_25355(toggleMessage(elem));
                    changed(elem, elem.getBooleanValue());
                }).method_46434(x, y, w, h).method_46431();
            case OPTIONS:
                return class_4185.method_46430(optionMessage(elem), b -> {
                    // With no options, a click changes nothing and fires no change.
                    if (elem.getOptions().isEmpty()) return;
                    // The index wraps around. With 3 options, index 2 goes to 0, and an
                    // out-of-range index such as 5 goes to (5 + 1) % 3 = 0.
                    elem.setSelectedOptionIndex((elem.getSelectedOptionIndex() + 1) % elem.getOptions().size());
                    b.method_25355(optionMessage(elem));
                    changed(elem, elem.getSelectedOption());
                }).method_46434(x, y, w, h).method_46431();
            case BUTTON: {
                class_2561 message = elem.getLabel() != null ? elem.getLabel() : class_2561.method_43473();
                if (elem.getCustomColor() != null) {
                    // The label is wrapped in an empty component whose style carries the custom
                    // colour.
                    message = class_2561.method_43473().method_10852(message).method_27696(class_2583.field_24360.method_36139(elem.getCustomColor()));
                }
                return class_4185.method_46430(message, b -> {
                    if (elem.getOnClick() != null) elem.getOnClick().run();
                    // When both callbacks are set, both run, onClick first. The context callback
                    // gets this screen, so it can read values, submit or close.
                    if (elem.getOnContextClick() != null) elem.getOnContextClick().accept(this);
                }).method_46434(x, y, w, h).method_46431();
            }
            default:
                // Labels and separators, and any other type without a case here, get no widget.
                return null;
        }
    }

    private static String formatNumber(double value) {
        // Whole values under 1e15 print without a fraction: 3.0 gives "3", while 2.5 stays "2.5"
        // and 1e20 stays "1.0E20".
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static class_2561 toggleMessage(CatoFormElement elem) {
        String state = elem.getBooleanValue() ? "catoapi.screen.config.value.on" : "catoapi.screen.config.value.off";
        // The text reads as the label, then ": ", then the on or off translation, rebuilt on every
        // toggle.
        return class_2561.method_43473().method_10852(elem.getLabel() != null ? elem.getLabel() : class_2561.method_43473()).method_27693(": ").method_10852(class_2561.method_43471(state));
    }

    private static class_2561 optionMessage(CatoFormElement elem) {
        return class_2561.method_43473().method_10852(elem.getLabel() != null ? elem.getLabel() : class_2561.method_43473()).method_27693(": " + elem.getSelectedOption());
    }

    private static void changed(CatoFormElement elem, Object value) {
        if (elem.getOnChange() != null) elem.getOnChange().accept(value);
    }

    @Override
    public CatoFormValues getValues() {
        Map<String, Object> values = new LinkedHashMap<>();
        for (CatoFormElement elem : elements) {
            // Elements without an id are skipped. If two elements share an id, the later one's
            // value replaces the earlier.
            if (elem.getId() == null) continue;
            switch (elem.getType()) {
                case TEXT -> values.put(elem.getId(), elem.getTextValue());
                case NUMBER -> values.put(elem.getId(), elem.getNumberValue());
                case TOGGLE -> values.put(elem.getId(), elem.getBooleanValue());
                case OPTIONS -> values.put(elem.getId(), elem.getSelectedOption());
                // Buttons, labels and separators add nothing to the values.
                default -> {
                }
            }
        }
        return new CatoFormValues(values);
    }

    @Override
    public void submit() {
        // onSubmit gets a fresh CatoFormValues built at the moment of submitting; the screen is
        // closed afterwards.
        if (onSubmit != null) onSubmit.accept(getValues());
        close();
    }

    public void cancel() {
        // The cancel callback runs before the screen changes back to the parent.
        if (onCancel != null) onCancel.run();
        close();
    }

    @Override
    public void close() {
        // Submit and cancel both end here; close() on its own runs neither callback.
        field_22787.method_1507(parent);
    }

    /**
     * Escape cancels.
     */
    @Override
    public void method_25419() {
        cancel();
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(left, top, left + formWidth, top + formHeight, 0xC0101010);
        int y = top + PADDING;
        // The title is centred on the middle of the screen width, not worked out from left.
        graphics.method_27534(field_22793, field_22785, field_22789 / 2, y, 0xFFFFFF);
        if (subtitle != null) graphics.method_27534(field_22793, subtitle, field_22789 / 2, y + field_22793.field_2000 + GAP, 0xA0A0A0);
        drawn.forEach((elem, box) -> {
            if (elem.getType() == CatoFormElement.Type.SEPARATOR) {
                // A separator is a one-pixel line across the middle of its box; for a box at y 50
                // with height 22, the line is at y 61.
                graphics.method_25294(box[0], box[1] + box[3] / 2, box[0] + box[2], box[1] + box[3] / 2 + 1, 0x60FFFFFF);
            } else if (elem.getLabel() != null) {
                // A label is centred vertically in its box by offsetting it by half of the box
                // height minus the line height.
                graphics.method_27535(field_22793, elem.getLabel(), box[0], box[1] + (box[3] - field_22793.field_2000) / 2, 0xFFFFFF);
            }
        });
        // The base call comes after the backdrop and labels, so anything it draws lands on top of
        // them.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }
}
