/*
 * Checks how an anchor places an element in a container from the container size, the element size,
 * the padding and the offsets. It also checks the builder and placement on the client window. The
 * expected points follow from simple arithmetic, worked out in the comments.
 */
package me.telnero.catoapi.gui;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

class AnchorTest {
    @Test
    void resolvesWithPaddingAndOffsets() {
        // Padding 10 on all sides leaves 80 usable, so the centre is (80 − 20) / 2 + 10 = 40 on
        // each axis.
        assertEquals(new AnchorPoint(40, 40), Anchor.CENTER.resolve(100, 100, 20, 20, 10));
        // `Padding.of(5, 10, 0, 0)` is top 5, right 10, so x = 100 − 20 − 10 = 70 and y = 5.
        assertEquals(new AnchorPoint(70, 5), Anchor.TOP_RIGHT.resolve(100, 100, 20, 20, Padding.of(5, 10, 0, 0)));
        assertEquals(new AnchorPoint(110, 260), Anchor.BOTTOM_LEFT.resolve(100, 200, 50, 50, 20, 10, null, 10, 20));
        // padding wider than the container leaves no usable width; the element overhangs
        assertEquals(new AnchorPoint(40, 0), Anchor.CENTER.resolve(100, 0, 20, 0, Padding.symmetric(50, 0)));
        // x = (100 − 5 − 5 − 20) / 2 + 5 = 40. For y, bottom padding 5 gives 50 − 10 − 5 = 35, and
        // the offset −10 brings it to 25.
        assertEquals(new AnchorPoint(40, 25), Anchor.BOTTOM_CENTER.builder()
                .container(0, 0, 100, 50).size(20, 10).padding(0, 5, 5, 5).offset(0, -10).build());
        // The two-argument `container` resets the origin to 0, so x = 100 − 10 = 90 rather than
        // 100, and y = (100 − 10) / 2 = 45.
        Anchor.Builder builder = Anchor.CENTER_RIGHT.builder().container(10, 10, 100, 100).container(100, 100).element(10, 10);
        assertEquals(90, builder.x());
        assertEquals(45, builder.y());
    }

    @Test
    void resolvesOnTheClientWindow() {
        class_310 client = new class_310();
        // 164 and 70 place a 100 × 100 element in a 428 × 240 scaled window: (428 − 100) / 2 and
        // (240 − 100) / 2.
        assertEquals(new AnchorPoint(164, 70), Anchor.CENTER.resolveOnScreen(100, 100));
        client.method_22683().guiScaledWidth = 200;
        // With the width set to 200: x = 200 − 100 − 10 = 90 and y = 240 − 10 − 10 = 220.
        assertEquals(new AnchorPoint(90, 220), Anchor.BOTTOM_RIGHT.builder().onScreen().size(100, 10).padding(10).resolve());
    }
}
