/*
 * Edits a map-valued config setting in a popup screen that returns to parentScreen when closed.
 * The constructor copies the initial map into an ordered list of mutable key/value pairs and reads
 * the key and value types from genericType. rebuildWidgets creates, for each pair, a key widget, a
 * value widget and a remove button whose callbacks write straight into that pair, and it rebuilds
 * everything whenever a pair is added or removed. Scrolling only moves the existing widgets
 * through updateWidgetPositions. Done turns the pairs into a LinkedHashMap and hands it to onSave,
 * while Cancel drops the edits.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.gui.CatoGui_neoforge;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

/**
 * Modal popup screen for editing Map<K,V> fields.
 */
public class CatoMapEditScreen_neoforge extends Screen {
    /**
     * Each row takes ROW_H plus ROW_GAP, so 30 pixels of scroll height per pair; HEADER_H and
     * FOOTER_H bound the scrollable band between them.
     */
    private static final int HEADER_H = 32;
    private static final int FOOTER_H = 42;
    private static final int ROW_H = 26;
    private static final int ROW_GAP = 4;

    private final CatoConfigScreen_neoforge parentScreen;
    private final Consumer<Object> onSave;

    /**
     * Mutable so the row widgets' setters can replace the key and value in place; a pair with a
     * null key is dropped when saving.
     */
    private static class MapPair_neoforge {
        Object key;
        Object value;

        MapPair_neoforge(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Keeps the source map's iteration order, which sets the row order on screen and the order of
     * the saved map.
     */
    private final List<MapPair_neoforge> pairs = new ArrayList<>();
    private final Type keyType;
    private final Type valueType;
    /**
     * Pixels the rows are shifted up, kept within 0..maxScroll by updateWidgetPositions and the
     * scroll handlers.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    /**
     * Holds the row widgets in triples of key, value and remove button, in the order
     * rebuildWidgets adds them; updateWidgetPositions and renderRows index it as i * 3.
     */
    private final List<AbstractWidget> rowWidgets = new ArrayList<>();

    public CatoMapEditScreen_neoforge(CatoConfigScreen_neoforge parentScreen, String fieldKey, Type genericType,
            Object initialValue, Consumer<Object> onSave) {
        super(Component.translatable(fieldKey));
        this.parentScreen = parentScreen;
        this.onSave = onSave;

        // Anything that is not a Map, including null, starts the editor with no pairs.
        if (initialValue instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                pairs.add(new MapPair_neoforge(entry.getKey(), entry.getValue()));
            }
        }

        // Without a ParameterizedType the editor falls back to String keys and Object values.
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
    protected void init() {
        rebuildWidgets();
    }

    @Override
    public void rebuildWidgets() {
        // All widgets are discarded and recreated, so every callback matches the current pair
        // list; scrollOffset is kept across rebuilds.
        clearWidgets();
        rowWidgets.clear();

        // --- Bottom Buttons ---
        addRenderableWidget(Button.builder(Component.translatable("catoapi.screen.config.button.done").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF2CB67D))), btn -> {
            // Pairs with a null key are skipped; if two pairs share a key, the later value wins
            // while the entry keeps the first one's position.
            Map<Object, Object> result = new LinkedHashMap<>();
            for (MapPair_neoforge pair : pairs) {
                if (pair.key != null) result.put(pair.key, pair.value);
            }
            onSave.accept(result);
            onClose();
        }).bounds(width - 172, height - 30, 78, 20).build());

        addRenderableWidget(Button.builder(Component.translatable("catoapi.screen.config.button.cancel").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565))), btn -> onClose())
                .bounds(width - 88, height - 30, 78, 20).build());

        // --- Top Add Button ---
        addRenderableWidget(Button.builder(Component.translatable("catoapi.screen.config.button.add_pair").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF9CA3AF))), btn -> {
            // Tries suffixes 1, 2, 3 and so on until a key not yet in pairs turns up, giving up
            // after 99 tries, in which case the last candidate is added even if it is taken. For
            // Integer keys with 1 and 2 already used, the loop returns 3.
            int counter = 1;
            Object newKey;
            do {
                newKey = createDefaultKey(keyType, counter++);
            } while (hasKey(newKey) && counter < 100);
            Object newVal = createDefaultValue(valueType);
            pairs.add(new MapPair_neoforge(newKey, newVal));
            rebuildWidgets();
        }).bounds(12, 6, 110, 20).build());

        // --- Calculate Scrollable Area ---
        int contentX = 16;
        int contentW = width - 32;
        int areaBottom = height - FOOTER_H;
        // For a 240-pixel-tall screen with six pairs: totalH is 6 * 30 + 4 = 184, the visible band
        // is 198 - 32 = 166, so maxScroll is 18.
        int totalH = pairs.size() * (ROW_H + ROW_GAP) + 4;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));

        // --- Setup Row Widgets ---
        for (int i = 0; i < pairs.size(); i++) {
            final int index = i;
            MapPair_neoforge pair = pairs.get(i);
            // Rows stack from just below the header and move up by scrollOffset; pair 2 at scroll
            // 0 sits at y = 32 + 4 + 60 = 96, and midY 99 centres a 20-pixel widget in the
            // 26-pixel row.
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;

            int midY = y + (ROW_H / 2) - 10;
            // Rows even partly inside the band between header and footer are shown; the rest are
            // hidden and deactivated so they take no clicks.
            boolean visible = (y + ROW_H > HEADER_H && y < areaBottom);

            int availableW = contentW - 50;
            // The halves split the width left after 50 pixels for the remove button and margins
            // and a 20-pixel gap for the arrow; at width 320 that is (288 - 50 - 20) / 2 = 109.
            int halfW = (availableW - 20) / 2;

            // Key Widget
            AbstractWidget keyWidget = CatoWidgetHelper_neoforge.createWidget(keyType, pair.key,
                    v -> pair.key = v, contentX + 10, midY, halfW, font);
            if (keyWidget != null) {
                keyWidget.visible = visible;
                keyWidget.active = visible;
                rowWidgets.add(keyWidget);
                addRenderableWidget(keyWidget);
            }

            // Value Widget
            AbstractWidget valWidget = CatoWidgetHelper_neoforge.createWidget(valueType, pair.value,
                    v -> pair.value = v, contentX + 10 + halfW + 20, midY, halfW, font);
            if (valWidget != null) {
                valWidget.visible = visible;
                valWidget.active = visible;
                rowWidgets.add(valWidget);
                addRenderableWidget(valWidget);
            }

            // Remove Button
            Button delBtn = Button.builder(Component.literal("✕").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFEF4565))), btn -> {
                // index was fixed when this row was built; the bounds check guards a stale index,
                // and the rebuild renumbers the remaining rows.
                if (index >= 0 && index < pairs.size()) {
                    pairs.remove(index);
                    rebuildWidgets();
                }
            }).bounds(contentX + contentW - 24, midY, 20, 20).build();
            delBtn.visible = visible;
            delBtn.active = visible;
            rowWidgets.add(delBtn);
            addRenderableWidget(delBtn);
        }
    }

    /**
     * Moves the existing row widgets to match the current scrollOffset and screen size without
     * recreating them, re-deriving maxScroll and clamping scrollOffset first. Unlike
     * rebuildWidgets it keeps halfW at least 20.
     */
    private void updateWidgetPositions() {
        int contentX = 16;
        int contentW = width - 32;
        int areaBottom = height - FOOTER_H;
        int totalH = pairs.size() * (ROW_H + ROW_GAP) + 4;
        maxScroll = Math.max(0, totalH - (areaBottom - HEADER_H));
        scrollOffset = Math.clamp(scrollOffset, 0, maxScroll);

        int availableW = contentW - 50;
        int halfW = Math.max(20, (availableW - 20) / 2);

        int keyX = contentX + 10;
        int valX = contentX + 10 + halfW + 20;
        int delX = contentX + contentW - 24;

        for (int i = 0; i < pairs.size(); i++) {
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            int midY = y + (ROW_H / 2) - 10;
            boolean visible = (y + ROW_H > HEADER_H && y < areaBottom);

            // Relies on the triple layout of rowWidgets built by rebuildWidgets.
            int idx = i * 3;
            if (idx < rowWidgets.size()) {
                AbstractWidget w1 = rowWidgets.get(idx);   w1.setX(keyX); w1.setY(midY); w1.setWidth(halfW); w1.visible = visible; w1.active = visible;
            }
            if (idx + 1 < rowWidgets.size()) {
                AbstractWidget w2 = rowWidgets.get(idx + 1); w2.setX(valX); w2.setY(midY); w2.setWidth(halfW); w2.visible = visible; w2.active = visible;
            }
            if (idx + 2 < rowWidgets.size()) {
                AbstractWidget w3 = rowWidgets.get(idx + 2); w3.setX(delX); w3.setY(midY); w3.setWidth(20); w3.visible = visible; w3.active = visible;
            }
        }
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float delta) {
        // Background and overlays are painted first, then the rows inside the scissor, then the
        // header and footer lines over any row edges.
        super.renderBackground(g, mx, my, delta);
        g.fill(0, 0, width, height, 0xCC121215);
        g.fill(0, 0, width, HEADER_H, 0xEE0E0C10);
        g.fill(0, height - FOOTER_H, width, height, 0xEE0E0C10);
        
        renderRows(g, mx, my, delta);

        g.fill(0, HEADER_H, width, HEADER_H + 1, 0xFF27272A);
        g.fill(0, height - FOOTER_H, width, height - FOOTER_H + 1, 0xFF27272A);

        int maxTitleW = width - 200;
        int titleX = Math.max(120, (width - Math.min(font.width(title), maxTitleW)) / 2);
        CatoGui_neoforge.drawScrollingText(g, font, title, titleX, (HEADER_H - font.lineHeight) / 2, maxTitleW, 0xFFE2E8F0);

        // Scrollbar
        int areaHeight = height - FOOTER_H - HEADER_H;
        CatoGui_neoforge.drawScrollbar(g, width - 6, HEADER_H + 4, 4, areaHeight - 8, scrollOffset, maxScroll, 0x33FFFFFF, 0xFF9CA3AF);

        // Row widgets were already drawn clipped in renderRows; hiding them keeps super.render
        // from drawing them again unclipped over header and footer, while the top and bottom
        // buttons still draw. updateWidgetPositions then restores their visibility for input
        // handling.
        for (AbstractWidget w : rowWidgets) w.visible = false;
        super.render(g, mx, my, delta);
        updateWidgetPositions();
    }
    
    /**
     * Empty, so only the explicit super.renderBackground call at the start of render paints a
     * background and no other call draws over the rows.
     */
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Row hovered in the previous frame, so the hover sound plays once on entering a row rather
     * than every frame.
     */
    private int lastHoveredIndex = -1;

    private void renderRows(GuiGraphics g, int mx, int my, float delta) {
        int contentX = 16;
        int contentW = width - 32;
        int areaBottom = height - FOOTER_H;

        g.enableScissor(0, HEADER_H, width, areaBottom);
        int currentHovered = -1;

        for (int i = 0; i < pairs.size(); i++) {
            int y = HEADER_H + 4 + i * (ROW_H + ROW_GAP) - scrollOffset;
            // Rows fully outside the band are skipped; those partly inside are drawn and trimmed
            // by the scissor.
            if (y + ROW_H < HEADER_H || y > areaBottom) continue;

            boolean hover = mx >= contentX && mx < contentX + contentW && my >= y && my < y + ROW_H;
            if (hover) {
                currentHovered = i;
                if (i != lastHoveredIndex) {
                    CatoConfigScreen_neoforge.playHoverSound();
                }
            }
            g.fill(contentX, y, contentX + contentW, y + ROW_H, hover ? 0xFF27272A : 0x18FFFFFF);
            g.fill(contentX, y, contentX + 3, y + ROW_H, 0xFF9CA3AF);

            int availableW = contentW - 50;
            int halfW = (availableW - 20) / 2;
            int arrowX = contentX + 10 + halfW + 4;
            CatoGui_neoforge.drawText(g, font, "➔", arrowX, y + (ROW_H - font.lineHeight) / 2, 0xFF7A88A8);
            
            // Widgets are drawn here under the scissor, and only if updateWidgetPositions marked
            // them visible.
            int idx = i * 3;
            if (idx < rowWidgets.size()) {
                AbstractWidget w = rowWidgets.get(idx);
                if (w.visible) w.render(g, mx, my, delta);
            }
            if (idx + 1 < rowWidgets.size()) {
                AbstractWidget w = rowWidgets.get(idx + 1);
                if (w.visible) w.render(g, mx, my, delta);
            }
            if (idx + 2 < rowWidgets.size()) {
                AbstractWidget w = rowWidgets.get(idx + 2);
                if (w.visible) w.render(g, mx, my, delta);
            }
        }
        lastHoveredIndex = currentHovered;
        g.disableScissor();
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        // Each wheel step moves 14 pixels; scrolling up (sy = 1) lowers scrollOffset, clamped to
        // 0..maxScroll.
        scrollOffset = (int) Math.clamp(scrollOffset - sy * 14, 0.0, maxScroll);
        updateWidgetPositions();
        return true;
    }

    private boolean isDraggingScroll = false;

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        // Positions and maxScroll are refreshed first so the scrollbar check and the widget hit
        // tests use current values.
        updateWidgetPositions();
        // A press in the 12-pixel strip at the right edge between header and footer grabs the
        // scrollbar when there is anything to scroll; dragging then continues until release.
        if (maxScroll > 0 && mx >= width - 12 && my >= HEADER_H && my <= height - FOOTER_H) {
            isDraggingScroll = true;
            updateScrollFromMouse(my);
            return true;
        }
        return super.mouseClicked(mx, my, button);
    }

    @Override
    public boolean mouseDragged(double mx, double my, int button, double dx, double dy) {
        if (isDraggingScroll) {
            updateScrollFromMouse(my);
            return true;
        }
        return super.mouseDragged(mx, my, button, dx, dy);
    }

    @Override
    public boolean mouseReleased(double mx, double my, int button) {
        if (isDraggingScroll) {
            isDraggingScroll = false;
            return true;
        }
        return super.mouseReleased(mx, my, button);
    }

    /**
     * Maps the pointer to scrollOffset so the thumb centre follows it. At height 240 with
     * maxScroll 18: areaHeight 158, thumbH (158 / 176) * 158 = 141, so the thumb centre travels 17
     * pixels and a pointer at 36 + 70.5 + 8.5 = 115 gives progress 0.5 and scrollOffset 9.
     */
    private void updateScrollFromMouse(double my) {
        int areaHeight = height - FOOTER_H - HEADER_H - 8;
        int totalHeight = areaHeight + maxScroll;
        int thumbH = Math.max(16, (int) ((float) areaHeight / totalHeight * areaHeight));
        double relY = my - (HEADER_H + 4) - (thumbH / 2.0);
        float progress = (float) (relY / (areaHeight - thumbH));
        scrollOffset = (int) Math.clamp(progress * maxScroll, 0f, maxScroll);
        updateWidgetPositions();
    }

    @Override
    public void onClose() {
        assert minecraft != null;
        minecraft.setScreen(this.parentScreen);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    /**
     * Compares with equals, so a null candidate is never treated as taken.
     */
    private boolean hasKey(Object key) {
        if (key == null)
            return false;
        for (MapPair_neoforge p : pairs) {
            if (key.equals(p.key))
                return true;
        }
        return false;
    }

    /**
     * Builds the suffix-th candidate key: translated base text with the suffix appended from 2 on,
     * the number itself for numeric types, or the enum constant at suffix - 1 wrapped around the
     * constant count, so a 3-constant enum yields first, second, third, then first again. Other
     * types get a plain String key.
     */
    private static Object createDefaultKey(Type type, int suffix) {
        Class<?> raw = CatoWidgetHelper_neoforge.getRawClass(type);
        if (raw == String.class) {
            String base = Component.translatable("catoapi.screen.config.default_key").getString();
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
     * Starting value for a new pair: translated text for String, zero for the number types, false
     * for booleans, the first enum constant, and the String "Value" for anything else.
     */
    private static Object createDefaultValue(Type type) {
        Class<?> raw = CatoWidgetHelper_neoforge.getRawClass(type);
        if (raw == String.class)
            return Component.translatable("catoapi.screen.config.default_value").getString();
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
