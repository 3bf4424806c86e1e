/*
 * Edits a map as a scrollable list of key/value rows, each built from a key widget, a value widget
 * and a remove button produced by CatoWidgetHelper. Rows are backed by pairs, whose MapPair
 * entries the widget callbacks overwrite in place; adding or removing a pair rebuilds every widget
 * through method_41843, while scrolling and each render only move existing widgets through
 * updateWidgetPositions. Rendering and repositioning find a row's widgets in rowWidgets from index
 * i * 3, so rowWidgets and pairs are built together. Done turns pairs into a LinkedHashMap for
 * onSave; any other way out hands nothing back.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5251;

/**
 * Modal popup screen for editing Map<K,V> fields.
 */
public class CatoMapEditScreen extends class_437 {
    private static final int HEADER_H = 32;
    private static final int FOOTER_H = 42;
    private static final int ROW_H = 26;
    private static final int ROW_GAP = 4;

    private final CatoConfigScreen parentScreen;
    private final Consumer<Object> onSave;

    /**
     * Mutable so widget callbacks can replace key or value in place; a list of these, unlike a
     * map, can hold duplicate or null keys while editing.
     */
    private static class MapPair {
        Object key;
        Object value;

        MapPair(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    private final List<MapPair> pairs = new ArrayList<>();
    private final Type keyType;
    private final Type valueType;
    private int scrollOffset = 0;
    private int maxScroll = 0;
    /**
     * Filled in build order key, value, remove per row and read back at i * 3, i * 3 + 1 and i * 3
     * + 2.
     */
    private final List<class_339> rowWidgets = new ArrayList<>();

    public CatoMapEditScreen(CatoConfigScreen parentScreen, String fieldKey, Type genericType,
            Object initialValue, Consumer<Object> onSave) {
        super(class_2561.method_43471(fieldKey));
        this.parentScreen = parentScreen;
        this.onSave = onSave;

        // Entries are copied, so the initial map object is never modified here; a null or non-map
        // value starts with no rows.
        if (initialValue instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                pairs.add(new MapPair(entry.getKey(), entry.getValue()));
            }
        }

        // Defaults when genericType has no type arguments, such as a raw Map: String keys and
        // Object values.
        Type kType = String.class;
        Type vType = Object.class;
        if (genericType instanceof ParameterizedType pType) {
            Type[] args = pType.getActualTypeArguments();
            if (args.length > 0) kType = args[0];
            if (args.length > 1) vType = args[1];
        }
        this.keyType = kType;
        this.valueType = vType;
    }

    @Override
    protected void method_25426() {
        method_41843();
    }

    @Override
    public void method_41843() {
        method_37067();
        rowWidgets.clear();

        // --- Bottom Buttons ---
        method_37063(class_4185.method_46430(class_2561.method_43471("catoapi.screen.config.button.done").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF2CB67D))), btn -> {
            // Null keys are dropped; for duplicate keys the later value wins but the key keeps its
            // first position, so pairs (a,1), (b,2), (a,3) give {a=3, b=2}.
            Map<Object, Object> result = new LinkedHashMap<>();
            for (MapPair pair : pairs) {
                if (pair.key != null) result.put(pair.key, pair.value);
            }
            onSave.accept(result);
            method_25419();
        }).method_46434(field_22789 - 172, field_22790 - 30, 78, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43471("catoapi.screen.config.button.cancel").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))), btn -> method_25419())
                .method_46434(field_22789 - 88, field_22790 - 30, 78, 20).method_46431());

        // --- Top Add Button ---
        method_37063(class_4185.method_46430(class_2561.method_43471("catoapi.screen.config.button.add_pair").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF9CA3AF))), btn -> {
            // Tries suffixes 1, 2, 3 and so on until createDefaultKey yields a key not yet
            // present, giving up after suffix 99 and keeping that last candidate even if it is
            // taken.
            int counter = 1;
            Object newKey;
            do {
                newKey = createDefaultKey(keyType, counter++);
            } while (hasKey(newKey) && counter < 100);
            Object newVal = createDefaultValue(valueType);
            pairs.add(new MapPair(newKey, newVal));
            // Rebuild so the new pair gets its widgets; scrollOffset is left as it was.
            method_41843();
        }).method_46434(12, 6, 110, 20).method_46431());

        // --- Calculate Scrollable Area ---
        int contentX = 16;
        int contentW = field_22789 - 32;
        int areaBottom = field_22790 - FOOTER_H;
        // Height 240 gives areaBottom 198 and a 166-pixel band; 7 pairs give totalH 214, so
        // maxScroll is 48.
        int totalH = pairs.size() * (ROW_H + ROW_GAP) + 4;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));

        // --- Setup Row Widgets ---
        for (int i = 0; i < pairs.size(); i++) {
            final int index = i;
            MapPair pair = pairs.get(i);
            // Row 2 at scrollOffset 10 has its top at 32 + 4 + 60 - 10 = 86.
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;

            // Centres the 20-pixel widgets in the 26-pixel row: y + 13 - 10 = y + 3.
            int midY = y + (ROW_H / 2) - 10;
            // True when any part of the row overlaps the band between header and footer; written
            // into both field_22764 and field_22763 of each widget.
            boolean visible = (y + ROW_H > HEADER_H && y < areaBottom);

            // 50 pixels go to the remove button and margins, 20 to the arrow between key and
            // value; width 400 gives contentW 368, availableW 318, halfW 149.
            int availableW = contentW - 50;
            int halfW = (availableW - 20) / 2;

            // Key Widget
            class_339 keyWidget = CatoWidgetHelper.createWidget(keyType, pair.key,
                    v -> pair.key = v, contentX + 10, midY, halfW, field_22793);
            if (keyWidget != null) {
                keyWidget.field_22764 = visible;
                keyWidget.field_22763 = visible;
                rowWidgets.add(keyWidget);
                method_37063(keyWidget);
            }

            // Value Widget
            class_339 valWidget = CatoWidgetHelper.createWidget(valueType, pair.value,
                    v -> pair.value = v, contentX + 10 + halfW + 20, midY, halfW, field_22793);
            if (valWidget != null) {
                valWidget.field_22764 = visible;
                valWidget.field_22763 = visible;
                rowWidgets.add(valWidget);
                method_37063(valWidget);
            }

            // Remove Button
            class_4185 delBtn = class_4185.method_46430(class_2561.method_43470("✕").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFEF4565))), btn -> {
                // index was captured when the row was built; the range check leaves pairs alone if
                // it is no longer valid, and the rebuild renumbers the remaining rows.
                if (index >= 0 && index < pairs.size()) {
                    pairs.remove(index);
                    method_41843();
                }
            }).method_46434(contentX + contentW - 24, midY, 20, 20).method_46431();
            delBtn.field_22764 = visible;
            delBtn.field_22763 = visible;
            rowWidgets.add(delBtn);
            method_37063(delBtn);
        }
    }

    /**
     * Moves the existing widgets for the current size and scroll instead of rebuilding them, and
     * reclamps scrollOffset after maxScroll is recomputed, which matters once removals shrink the
     * content.
     */
    private void updateWidgetPositions() {
        int contentX = 16;
        int contentW = field_22789 - 32;
        int areaBottom = field_22790 - FOOTER_H;
        int totalH = pairs.size() * (ROW_H + ROW_GAP) + 4;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);

        int availableW = contentW - 50;
        // Floored at 20 here, unlike the build pass, so on a narrow screen this pass replaces the
        // width set at build time.
        int halfW = Math.max(20, (availableW - 20) / 2);

        int keyX = contentX + 10;
        int valX = contentX + 10 + halfW + 20;
        int delX = contentX + contentW - 24;

        for (int i = 0; i < pairs.size(); i++) {
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            int midY = y + (ROW_H / 2) - 10;
            boolean visible = (y + ROW_H > HEADER_H && y < areaBottom);

            int idx = i * 3;
            if (idx < rowWidgets.size()) {
                class_339 w1 = rowWidgets.get(idx);   w1.method_46421(keyX); w1.method_46419(midY); w1.method_25358(halfW); w1.field_22764 = visible; w1.field_22763 = visible;
            }
            if (idx + 1 < rowWidgets.size()) {
                class_339 w2 = rowWidgets.get(idx + 1); w2.method_46421(valX); w2.method_46419(midY); w2.method_25358(halfW); w2.field_22764 = visible; w2.field_22763 = visible;
            }
            if (idx + 2 < rowWidgets.size()) {
                class_339 w3 = rowWidgets.get(idx + 2); w3.method_46421(delX); w3.method_46419(midY); w3.method_25358(20); w3.field_22764 = visible; w3.field_22763 = visible;
            }
        }
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        // Calls the superclass method_25420 directly, because this class overrides it with an
        // empty body.
        super.method_25420(g, mx, my, delta);
        g.method_25294(0, 0, field_22789, field_22790, 0xCC121215);
        g.method_25294(0, 0, field_22789, HEADER_H, 0xEE0E0C10);
        g.method_25294(0, field_22790 - FOOTER_H, field_22789, field_22790, 0xEE0E0C10);
        
        renderRows(g, mx, my, delta);

        g.method_25294(0, HEADER_H, field_22789, HEADER_H + 1, 0xFF27272A);
        g.method_25294(0, field_22790 - FOOTER_H, field_22789, field_22790 - FOOTER_H + 1, 0xFF27272A);

        int maxTitleW = field_22789 - 200;
        // Title is centred but never starts left of x 120, and its width is capped at width minus
        // 200 for drawScrollingText.
        int titleX = Math.max(120, (field_22789 - Math.min(field_22793.method_27525(field_22785), maxTitleW)) / 2);
        CatoGui.drawScrollingText(g, field_22793, field_22785, titleX, (HEADER_H - field_22793.field_2000) / 2, maxTitleW, 0xFFE2E8F0);

        // Scrollbar
        int areaHeight = field_22790 - FOOTER_H - HEADER_H;
        CatoGui.drawScrollbar(g, field_22789 - 6, HEADER_H + 4, 4, areaHeight - 8, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);

        // field_22764 is cleared on every row widget before the superclass call and set again by
        // updateWidgetPositions right after; renderRows already drew the flagged ones inside the
        // clip.
        for (class_339 w : rowWidgets) w.field_22764 = false;
        super.method_25394(g, mx, my, delta);
        updateWidgetPositions();
    }
    
    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Row under the pointer on the previous frame, or -1; the hover sound plays only when the
     * pointer enters a different row.
     */
    private int lastHoveredIndex = -1;

    private void renderRows(class_332 g, int mx, int my, float delta) {
        int contentX = 16;
        int contentW = field_22789 - 32;
        int areaBottom = field_22790 - FOOTER_H;

        // Clips row drawing to the band between header and footer until method_44380 after the
        // loop.
        g.method_44379(0, HEADER_H, field_22789, areaBottom);
        int currentHovered = -1;

        for (int i = 0; i < pairs.size(); i++) {
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            if (y + ROW_H < HEADER_H || y > areaBottom) continue;

            boolean hover = mx >= contentX && mx < contentX + contentW && my >= y && my < y + ROW_H;
            if (hover) {
                currentHovered = i;
                if (i != lastHoveredIndex) {
                    CatoConfigScreen.playHoverSound();
                }
            }
            g.method_25294(contentX, y, contentX + contentW, y + ROW_H, hover ? 0xFF27272A : 0x18FFFFFF);
            g.method_25294(contentX, y, contentX + 3, y + ROW_H, 0xFF9CA3AF);

            int availableW = contentW - 50;
            int halfW = (availableW - 20) / 2;
            int arrowX = contentX + 10 + halfW + 4;
            CatoGui.drawText(g, field_22793, "➔", arrowX, y + (ROW_H - field_22793.field_2000) / 2, 0xFF7A88A8);
            
            int idx = i * 3;
            if (idx < rowWidgets.size()) {
                class_339 w = rowWidgets.get(idx);
                // Each widget's flag here is the one set by updateWidgetPositions at the end of
                // the previous frame.
                if (w.field_22764) w.method_25394(g, mx, my, delta);
            }
            if (idx + 1 < rowWidgets.size()) {
                class_339 w = rowWidgets.get(idx + 1);
                if (w.field_22764) w.method_25394(g, mx, my, delta);
            }
            if (idx + 2 < rowWidgets.size()) {
                class_339 w = rowWidgets.get(idx + 2);
                if (w.field_22764) w.method_25394(g, mx, my, delta);
            }
        }
        lastHoveredIndex = currentHovered;
        g.method_44380();
    }

    @Override
    public boolean method_25401(double mx, double my, double sx, double sy) {
        // Each scroll unit moves 14 pixels and positive sy moves up: sy 1 at offset 20 gives 6.
        scrollOffset = (int) Math.clamp(scrollOffset - sy * 14, 0.0, maxScroll);
        updateWidgetPositions();
        return true;
    }

    private boolean isDraggingScroll = false;

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Positions are refreshed first so the press reaches widgets where they are now drawn.
        updateWidgetPositions();
        // A press in the 12-pixel strip at the right edge between header and footer starts a drag
        // and jumps there, only when there is something to scroll.
        if (maxScroll > 0 && mx >= field_22789 - 12 && my >= HEADER_H && my <= field_22790 - FOOTER_H) {
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }
        return super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25403(double mx, double my, int button, double dx, double dy) {
        if (isDraggingScroll) {
            updateScrollFromMouse(my);
            return true;
        }
        return super.method_25403(mx, my, button, dx, dy);
    }

    @Override
    public boolean method_25406(double mx, double my, int button) {
        // Ends a drag and consumes the release so no widget receives it.
        if (isDraggingScroll) {
            isDraggingScroll = false;
            return true;
        }
        return super.method_25406(mx, my, button);
    }

    private void updateScrollFromMouse(double my) {
        // Height 240 gives areaHeight 158; with maxScroll 48, totalHeight is 206 and thumbH 121. A
        // pointer at y 100 gives relY 3.5 and progress about 0.095, so scrollOffset becomes 4.
        int areaHeight = field_22790 - FOOTER_H - HEADER_H - 8;
        int totalHeight = areaHeight + maxScroll;
        int thumbH = Math.max(16, (int) ((float) areaHeight / totalHeight * areaHeight));
        double relY = my - (HEADER_H + 4) - (thumbH / 2.0);
        float progress = (float) (relY / (areaHeight - thumbH));
        scrollOffset = (int) Math.clamp(progress * maxScroll, 0f, maxScroll);
        updateWidgetPositions();
    }

    @Override
    public void method_25419() {
        assert field_22787 != null;
        field_22787.method_1507(this.parentScreen);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * null is never present; keys compare with equals, so Integer 1 and Long 1 differ.
     */
    private boolean hasKey(Object key) {
        if (key == null)
            return false;
        for (MapPair p : pairs) {
            if (key.equals(p.key))
                return true;
        }
        return false;
    }

    /**
     * String keys use the translated default key, suffixed from 2 on; numeric keys are the suffix;
     * enum keys cycle, so with 3 constants suffix 4 gives constants[0]; other types, boolean
     * included, get the String Key plus the suffix.
     */
    private static Object createDefaultKey(Type type, int suffix) {
        Class<?> raw = CatoWidgetHelper.getRawClass(type);
        if (raw == String.class) {
            String base = class_2561.method_43471("catoapi.screen.config.default_key").getString();
            return suffix <= 1 ? base : base + " " + suffix;
        }
        if (raw == int.class || raw == Integer.class)
            return suffix;
        if (raw == long.class || raw == Long.class)
            return (long) suffix;
        if (raw == float.class || raw == Float.class)
            return (float) suffix;
        if (raw == double.class || raw == Double.class)
            return (double) suffix;
        if (raw.isEnum()) {
            Object[] constants = raw.getEnumConstants();
            if (constants != null && constants.length > 0)
                return constants[(suffix - 1) % constants.length];
        }
        return "Key " + suffix;
    }

    /**
     * Zero or false for numbers and booleans, the first constant for enums, the translated default
     * text for String, and the String Value otherwise.
     */
    private static Object createDefaultValue(Type type) {
        Class<?> raw = CatoWidgetHelper.getRawClass(type);
        if (raw == String.class)
            return class_2561.method_43471("catoapi.screen.config.default_value").getString();
        if (raw == int.class || raw == Integer.class)
            return 0;
        if (raw == long.class || raw == Long.class)
            return 0L;
        if (raw == float.class || raw == Float.class)
            return 0.0f;
        if (raw == double.class || raw == Double.class)
            return 0.0;
        if (raw == boolean.class || raw == Boolean.class)
            return false;
        if (raw.isEnum()) {
            Object[] constants = raw.getEnumConstants();
            if (constants != null && constants.length > 0)
                return constants[0];
        }
        return "Value";
    }
}
