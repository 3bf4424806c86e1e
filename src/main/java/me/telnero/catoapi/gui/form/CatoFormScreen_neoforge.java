/*
 * Shows a form as a popup over a parent screen and hands its values to callbacks. init splits the
 * elements into rows and sizes each row's members. It turns input elements into vanilla widgets
 * whose responders write back into the element, and records label and separator boxes in drawn.
 * render then paints the panel, the titles and those boxes beneath the widgets. getValues reads
 * the elements by id, and submit or cancel runs its callback before setScreen returns to the
 * parent.
 */
package me.telnero.catoapi.gui.form;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

/**
 * A centred popup built from the form's elements: one row per element, or several for elements
 * marked sameRow. The values live in the elements, so a resize keeps what was typed.
 */
public class CatoFormScreen_neoforge extends Screen implements CatoFormContext {
    /**
     * PADDING is the margin inside the panel on every side; GAP separates the title lines, the
     * members of one row and the two action buttons.
     */
    private static final int PADDING = 10;
    private static final int GAP = 4;
    private static final int BUTTON_HEIGHT = 20;

    private final Component subtitle;
    /**
     * The screen shown again by close, after submit, cancel or Escape.
     */
    private final Screen parent;
    /**
     * Panel size in GUI pixels; init centres it in the window, but the size itself never follows
     * the window.
     */
    private final int formWidth;
    private final int formHeight;
    private final boolean showActionButtons;
    private final Component submitLabel;
    private final Component cancelLabel;
    private final Consumer<CatoFormValues> onSubmit;
    private final Runnable onCancel;
    /**
     * Kept as given, not copied; init and getValues read it each time they run.
     */
    private final List<CatoFormElement_neoforge> elements;
    /**
     * Where labels and separators are drawn: x, y, width, height.
     */
    private final Map<CatoFormElement_neoforge, int[]> drawn = new LinkedHashMap<>();
    /**
     * Top-left corner of the panel, set by init and read by render.
     */
    private int left;
    private int top;

    public CatoFormScreen_neoforge(Component title, Component subtitle, Screen parent, int width, int height, boolean showActionButtons,
                                   Component submitLabel, Component cancelLabel, Consumer<CatoFormValues> onSubmit, Runnable onCancel,
                                   List<CatoFormElement_neoforge> elements) {
        super(title);
        this.subtitle = subtitle;
        this.parent = parent;
        this.formWidth = width;
        this.formHeight = height;
        this.showActionButtons = showActionButtons;
        this.submitLabel = submitLabel != null ? submitLabel : Component.translatable("gui.done");
        this.cancelLabel = cancelLabel != null ? cancelLabel : Component.translatable("gui.cancel");
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.elements = elements;
    }

    @Override
    protected void init() {
        // Cleared first so boxes from an earlier layout, with stale coordinates, are not painted
        // again after a resize.
        drawn.clear();
        // Integer halving centres the panel: a window width of 400 and formWidth 220 give left 90.
        left = (width - formWidth) / 2;
        top = (height - formHeight) / 2;
        int inner = formWidth - 2 * PADDING;
        // The first row starts below the title line and, when present, the subtitle line, each
        // followed by GAP; render draws the titles at these same offsets.
        int y = top + PADDING + font.lineHeight + GAP + (subtitle != null ? font.lineHeight + GAP : 0);

        List<List<CatoFormElement_neoforge>> rows = new ArrayList<>();
        for (CatoFormElement_neoforge elem : elements) {
            // A sameRow element joins the previous row; the first element has no row to join, so
            // it always starts one.
            if (elem.isSameRow() && !rows.isEmpty()) rows.get(rows.size() - 1).add(elem);
            else rows.add(new ArrayList<>(List.of(elem)));
        }
        for (List<CatoFormElement_neoforge> row : rows) {
            // Fixed widths are taken first; elements without one share what is left of the row.
            int fixed = 0;
            int flexible = 0;
            int rowHeight = 0;
            for (CatoFormElement_neoforge elem : row) {
                if (elem.getWidth() > 0) fixed += elem.getWidth();
                else flexible++;
                rowHeight = Math.max(rowHeight, elem.getHeight());
            }
            // With inner 200, one element of fixed width 60 and two without a width, the free room
            // is 200 - 60 - 2*4 = 132, and each flexible element gets 66. The result is floored at
            // 0 when the fixed widths already fill the row.
            int share = flexible > 0 ? Math.max(0, (inner - fixed - GAP * (row.size() - 1)) / flexible) : 0;
            int x = left + PADDING;
            for (CatoFormElement_neoforge elem : row) {
                int w = elem.getWidth() > 0 ? elem.getWidth() : share;
                // The widget is 2 pixels shorter than its element, which leaves a gap before the
                // next row, because rows are stacked by rowHeight with no GAP between them.
                AbstractWidget widget = createWidget(elem, x, y, w, Math.max(0, elem.getHeight() - 2));
                // The element keeps its current widget, or null for drawn-only types, which
                // replaces the one from any earlier init.
                elem.setWidget(widget);
                if (widget != null) addRenderableWidget(widget);
                else drawn.put(elem, new int[]{x, y, w, elem.getHeight()});
                x += w + GAP;
            }
            // The tallest member sets the row's height; shorter members keep their own height and
            // sit at the top of the row.
            y += rowHeight;
        }

        if (showActionButtons) {
            // The two buttons split the inner width around one GAP: inner 200 gives 98 each, and
            // the second starts 102 pixels after the first.
            int buttonWidth = (inner - GAP) / 2;
            // The buttons sit on the panel's bottom padding, wherever the rows ended.
            int buttonY = top + formHeight - PADDING - BUTTON_HEIGHT;
            addRenderableWidget(Button.builder(submitLabel, b -> submit()).bounds(left + PADDING, buttonY, buttonWidth, BUTTON_HEIGHT).build());
            addRenderableWidget(Button.builder(cancelLabel, b -> cancel()).bounds(left + PADDING + buttonWidth + GAP, buttonY, buttonWidth, BUTTON_HEIGHT).build());
        }
    }

    /**
     * Null for labels and separators, which are only drawn.
     */
    private AbstractWidget createWidget(CatoFormElement_neoforge elem, int x, int y, int w, int h) {
        switch (elem.getType()) {
            case TEXT: {
                EditBox box = new EditBox(font, x, y, w, h, elem.getLabel() != null ? elem.getLabel() : Component.empty());
                // The limit is set before setValue, which cuts the text to the current limit, so
                // stored text up to 1024 characters survives.
                box.setMaxLength(1024);
                box.setValue(elem.getTextValue());
                if (elem.getPlaceholder() != null) box.setHint(elem.getPlaceholder());
                // The responder is attached after setValue, so filling in the stored text fires no
                // onChange. From then on, each edit updates the element first and then notifies.
                box.setResponder(text -> {
                    elem.setTextValue(text);
                    changed(elem, text);
                });
                return box;
            }
            case NUMBER: {
                EditBox box = new EditBox(font, x, y, w, h, elem.getLabel() != null ? elem.getLabel() : Component.empty());
                box.setMaxLength(64);
                box.setValue(formatNumber(elem.getNumberValue()));
                box.setResponder(text -> {
                    // Text that does not parse is ignored and the last number stays.
                    try {
                        // Parsed values are clamped to the element's range but the box text is
                        // left as typed: with max 100, typing 150 stores and reports 100 while 150
                        // stays visible.
                        double value = Math.clamp(Double.parseDouble(text), elem.getMinNumber(), elem.getMaxNumber());
                        elem.setNumberValue(value);
                        changed(elem, value);
                    } catch (NumberFormatException ignored) {
                    }
                });
                return box;
            }
            case TOGGLE:
                return Button.builder(toggleMessage(elem), b -> {
                    // Flips the stored value, then rebuilds the label from it, so the button
                    // already shows the new state when onChange runs.
                    elem.setBooleanValue(!elem.getBooleanValue());
                    b.setMessage(toggleMessage(elem));
                    changed(elem, elem.getBooleanValue());
                }).bounds(x, y, w, h).build();
            case OPTIONS:
                return Button.builder(optionMessage(elem), b -> {
                    // With no options a click does nothing and fires no change.
                    if (elem.getOptions().isEmpty()) return;
                    // Cycles forward and wraps: with three options, index 2 becomes 0.
                    elem.setSelectedOptionIndex((elem.getSelectedOptionIndex() + 1) % elem.getOptions().size());
                    b.setMessage(optionMessage(elem));
                    changed(elem, elem.getSelectedOption());
                }).bounds(x, y, w, h).build();
            case BUTTON: {
                Component message = elem.getLabel() != null ? elem.getLabel() : Component.empty();
                if (elem.getCustomColor() != null) {
                    // The label is wrapped in an empty parent that carries the colour, so the
                    // colour applies wherever the label sets none of its own.
                    message = Component.empty().append(message).withStyle(Style.EMPTY.withColor(elem.getCustomColor()));
                }
                return Button.builder(message, b -> {
                    // Both callbacks may be set; onClick runs first, then onContextClick receives
                    // this screen as its CatoFormContext.
                    if (elem.getOnClick() != null) elem.getOnClick().run();
                    if (elem.getOnContextClick() != null) elem.getOnContextClick().accept(this);
                }).bounds(x, y, w, h).build();
            }
            default:
                // Types without a widget end up here, and init records them in drawn instead.
                return null;
        }
    }

    private static String formatNumber(double value) {
        // Whole numbers print without a fraction: 3.0 gives 3, and 2.5 stays 2.5. The 1e15 bound
        // limits the long cast to integers a double holds exactly, so 1e20 prints as 1.0E20. NaN
        // fails the equality and prints as NaN.
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static Component toggleMessage(CatoFormElement_neoforge elem) {
        String state = elem.getBooleanValue() ? "catoapi.screen.config.value.on" : "catoapi.screen.config.value.off";
        // Builds the label, a colon and the translated on or off text; a null label leaves just
        // the colon and the state.
        return Component.empty().append(elem.getLabel() != null ? elem.getLabel() : Component.empty()).append(": ").append(Component.translatable(state));
    }

    private static Component optionMessage(CatoFormElement_neoforge elem) {
        return Component.empty().append(elem.getLabel() != null ? elem.getLabel() : Component.empty()).append(": " + elem.getSelectedOption());
    }

    /**
     * Elements without an onChange listener are skipped, so every widget can call this
     * unconditionally.
     */
    private static void changed(CatoFormElement_neoforge elem, Object value) {
        if (elem.getOnChange() != null) elem.getOnChange().accept(value);
    }

    @Override
    public CatoFormValues getValues() {
        // Insertion order follows the element list; a repeated id keeps its first position but
        // takes the later element's value.
        Map<String, Object> values = new LinkedHashMap<>();
        for (CatoFormElement_neoforge elem : elements) {
            // Elements without an id are left out, and so is any type that the empty default
            // branch below handles.
            if (elem.getId() == null) continue;
            switch (elem.getType()) {
                case TEXT -> values.put(elem.getId(), elem.getTextValue());
                case NUMBER -> values.put(elem.getId(), elem.getNumberValue());
                case TOGGLE -> values.put(elem.getId(), elem.getBooleanValue());
                case OPTIONS -> values.put(elem.getId(), elem.getSelectedOption());
                default -> {
                }
            }
        }
        return new CatoFormValues(values);
    }

    @Override
    public void submit() {
        // The values are read when the callback runs. close comes after it, so a screen opened
        // inside onSubmit is replaced by the parent.
        if (onSubmit != null) onSubmit.accept(getValues());
        close();
    }

    public void cancel() {
        // onCancel runs while this screen is still open; the parent is restored afterwards whether
        // or not a callback was set.
        if (onCancel != null) onCancel.run();
        close();
    }

    @Override
    public void close() {
        minecraft.setScreen(parent);
    }

    /**
     * Escape cancels.
     */
    @Override
    public void onClose() {
        cancel();
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The panel background is filled first so that text and widgets paint over it.
        graphics.fill(left, top, left + formWidth, top + formHeight, 0xC0101010);
        int y = top + PADDING;
        // The titles are centred on the window, which is also the panel's centre, at the offsets
        // init reserved above the first row.
        graphics.drawCenteredString(font, title, width / 2, y, 0xFFFFFF);
        if (subtitle != null) graphics.drawCenteredString(font, subtitle, width / 2, y + font.lineHeight + GAP, 0xA0A0A0);
        drawn.forEach((elem, box) -> {
            if (elem.getType() == CatoFormElement_neoforge.Type_neoforge.SEPARATOR) {
                // A separator is a one-pixel line across the middle of its box: a box at y 50 with
                // height 10 gets a line covering y 55 only.
                graphics.fill(box[0], box[1] + box[3] / 2, box[0] + box[2], box[1] + box[3] / 2 + 1, 0x60FFFFFF);
            } else if (elem.getLabel() != null) {
                // Labels are centred vertically with integer maths: a height of 20 and a line
                // height of 9 give an offset of 5.
                graphics.drawString(font, elem.getLabel(), box[0], box[1] + (box[3] - font.lineHeight) / 2, 0xFFFFFF);
            }
        });
        // Called last so the widgets are drawn above the panel and the labels.
        super.render(graphics, mouseX, mouseY, partialTick);
    }
}
