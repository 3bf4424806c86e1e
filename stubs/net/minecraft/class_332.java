// Stand-in for Minecraft's GuiGraphics (intermediary class_332): drawing is a no-op here.
package net.minecraft;

public class class_332 {
    public int method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        return x + font.method_27525(text);
    }

    public void method_27534(class_327 font, class_2561 text, int x, int y, int color) {
    }

    public void method_25294(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void method_44379(int minX, int minY, int maxX, int maxY) {
    }

    public void method_44380() {
    }
}
