// Stand-in for Minecraft's Button (intermediary class_4185): pressing it runs its handler.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 pressAction;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 pressAction) {
        super(x, y, width, height, message);
        this.pressAction = pressAction;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 pressAction) {
        return new class_7840(message, pressAction);
    }

    /**
     * Does nothing unless active and visible, where Minecraft's Button runs the handler
     * unconditionally and leaves those checks to click and key handling.
     */
    public void method_25306() {
        if (field_22763 && field_22764) pressAction.onPress(this);
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 pressAction;
        private int x, y, width = 150, height = 20;

        public class_7840(class_2561 message, class_4241 pressAction) {
            this.message = message;
            this.pressAction = pressAction;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, pressAction);
        }
    }
}
