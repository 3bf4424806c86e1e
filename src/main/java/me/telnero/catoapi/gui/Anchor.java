package me.telnero.catoapi.gui;

/**
 * Anchor points for positioning elements relative to their container.
 * Supports padding and offsets for fine-tuned placement.
 * 
 * Use {@link #builder()} for a fluent API.
 */
public enum Anchor {
    TOP_LEFT(0f, 0f),
    TOP_CENTER(0.5f, 0f),
    TOP_RIGHT(1f, 0f),
    CENTER_LEFT(0f, 0.5f),
    CENTER(0.5f, 0.5f),
    CENTER_RIGHT(1f, 0.5f),
    BOTTOM_LEFT(0f, 1f),
    BOTTOM_CENTER(0.5f, 1f),
    BOTTOM_RIGHT(1f, 1f);

    private final float factorX;
    private final float factorY;

    Anchor(float factorX, float factorY) {
        this.factorX = factorX;
        this.factorY = factorY;
    }

    /**
     * Returns the normalized horizontal factor (0 = left, 0.5 = center, 1 =
     * right).
     */
    public float getFactorX() {
        return factorX;
    }

    /**
     * Returns the normalized vertical factor (0 = top, 0.5 = center, 1 = bottom).
     */
    public float getFactorY() {
        return factorY;
    }

    // ========== Simple API ==========

    /**
     * Resolves this anchor point within a container.
     */
    public AnchorPoint resolve(int containerWidth, int containerHeight,
            int elementWidth, int elementHeight) {
        return resolve(0, 0, containerWidth, containerHeight, elementWidth, elementHeight,
                Padding.ZERO, 0, 0);
    }

    /**
     * Resolves this anchor point with uniform padding.
     */
    public AnchorPoint resolve(int containerWidth, int containerHeight,
            int elementWidth, int elementHeight, int padding) {
        return resolve(0, 0, containerWidth, containerHeight, elementWidth, elementHeight,
                Padding.all(padding), 0, 0);
    }

    /**
     * Resolves this anchor point with padding object.
     */
    public AnchorPoint resolve(int containerWidth, int containerHeight,
            int elementWidth, int elementHeight, Padding padding) {
        return resolve(0, 0, containerWidth, containerHeight, elementWidth, elementHeight,
                padding, 0, 0);
    }

    /**
     * Resolves with container position.
     */
    public AnchorPoint resolve(int containerX, int containerY,
            int containerWidth, int containerHeight,
            int elementWidth, int elementHeight) {
        return resolve(containerX, containerY, containerWidth, containerHeight,
                elementWidth, elementHeight, Padding.ZERO, 0, 0);
    }

    /**
     * Resolves with container position and uniform padding.
     */
    public AnchorPoint resolve(int containerX, int containerY,
            int containerWidth, int containerHeight,
            int elementWidth, int elementHeight, int padding) {
        return resolve(containerX, containerY, containerWidth, containerHeight,
                elementWidth, elementHeight, Padding.all(padding), 0, 0);
    }

    /**
     * Resolves with container position and padding object.
     */
    public AnchorPoint resolve(int containerX, int containerY,
            int containerWidth, int containerHeight,
            int elementWidth, int elementHeight, Padding padding) {
        return resolve(containerX, containerY, containerWidth, containerHeight,
                elementWidth, elementHeight, padding, 0, 0);
    }

    /**
     * Full resolve with all parameters.
     */
    public AnchorPoint resolve(int containerX, int containerY,
            int containerWidth, int containerHeight,
            int elementWidth, int elementHeight,
            Padding padding, int offsetX, int offsetY) {
        // A null padding is treated as no padding, so callers and the builder may pass null safely
        // through every overload.
        Padding pad = padding != null ? padding : Padding.ZERO;

        // Calculate usable area (container minus padding)
        int usableX = containerX + pad.left();
        int usableY = containerY + pad.top();
        // Clamped at zero so padding wider than the container cannot give a negative usable width;
        // with padding 60 left and 60 right in a 100 wide container, usableW is 0, not -20.
        int usableW = Math.max(0, containerWidth - pad.horizontal());
        int usableH = Math.max(0, containerHeight - pad.vertical());

        // The factor scales the free space, not the container, so the element's far edge lines up
        // for factor 1. Example: container 100 wide, padding 10 per side, element 20, CENTER:
        // usableW 80, posX = 10 + round(60 * 0.5) = 40. An element wider than the usable area
        // makes the difference negative and it overhangs the left edge by that share. Math.round
        // sends .5 toward positive infinity: 7.5 gives 8 and -7.5 gives -7.
        int posX = usableX + Math.round((usableW - elementWidth) * factorX) + offsetX;
        // Same calculation as X, using the vertical factor; offsets are added after rounding, so
        // they shift the result by exact pixels.
        int posY = usableY + Math.round((usableH - elementHeight) * factorY) + offsetY;

        return new AnchorPoint(posX, posY);
    }

    // ========== Screen Shortcuts ==========

    /**
     * Resolves this anchor for a popup on screen with padding object.
     */
    public AnchorPoint resolveOnScreen(int popupWidth, int popupHeight, Padding padding) {
        // The container is the full scaled window from method_4486 and method_4502, read fresh on
        // each call, so a resize between calls changes the result.
        net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
        int screenW = mc.method_22683().method_4486();
        int screenH = mc.method_22683().method_4502();
        return resolve(0, 0, screenW, screenH, popupWidth, popupHeight, padding, 0, 0);
    }

    /**
     * Resolves anchor for a popup on screen with uniform padding.
     */
    public AnchorPoint resolveOnScreen(int popupWidth, int popupHeight, int padding) {
        return resolveOnScreen(popupWidth, popupHeight, Padding.all(padding));
    }

    /**
     * Resolves anchor for a popup on screen with no padding.
     */
    public AnchorPoint resolveOnScreen(int popupWidth, int popupHeight) {
        return resolveOnScreen(popupWidth, popupHeight, Padding.ZERO);
    }

    // ========== Builder ==========

    /**
     * Creates a builder for fluent anchor resolution.
     */
    public Builder builder() {
        return new Builder(this);
    }

    /**
     * Fluent builder for anchor resolution.
     */
    public static class Builder {
        private final Anchor anchor;
        /**
         * With every value left at zero, resolve returns the container origin offset by padding
         * and offset only.
         */
        private int containerX = 0, containerY = 0, containerW = 0, containerH = 0;
        private int width = 0, height = 0;
        /**
         * padding(Padding) may set this to null; the full resolve treats null as Padding.ZERO.
         */
        private Padding padding = Padding.ZERO;
        private int offsetX = 0, offsetY = 0;

        public Builder(Anchor anchor) {
            this.anchor = anchor;
        }

        /**
         * Sets container to full screen dimensions.
         */
        public Builder onScreen() {
            // Captures the window size when called; a later resize is not reflected unless this is
            // called again.
            net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
            this.containerX = 0;
            this.containerY = 0;
            this.containerW = mc.method_22683().method_4486();
            this.containerH = mc.method_22683().method_4502();
            return this;
        }

        /**
         * Sets container dimensions.
         */
        public Builder container(int width, int height) {
            // Resets the origin to 0,0, so calling this after container(x, y, w, h) discards the
            // earlier position.
            this.containerX = 0;
            this.containerY = 0;
            this.containerW = width;
            this.containerH = height;
            return this;
        }

        /**
         * Sets container position and dimensions.
         */
        public Builder container(int x, int y, int width, int height) {
            this.containerX = x;
            this.containerY = y;
            this.containerW = width;
            this.containerH = height;
            return this;
        }

        /**
         * Sets element dimensions.
         */
        public Builder element(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Sets element dimensions (alias for element()).
         */
        public Builder size(int width, int height) {
            return element(width, height);
        }

        /**
         * Sets padding object.
         */
        public Builder padding(Padding padding) {
            this.padding = padding;
            return this;
        }

        /**
         * Sets uniform padding on all sides.
         */
        public Builder padding(int all) {
            this.padding = Padding.all(all);
            return this;
        }

        /**
         * Sets symmetric padding (horizontal, vertical).
         */
        public Builder padding(int horizontal, int vertical) {
            this.padding = Padding.symmetric(horizontal, vertical);
            return this;
        }

        /**
         * Sets individual padding (top, right, bottom, left).
         */
        public Builder padding(int top, int right, int bottom, int left) {
            this.padding = Padding.of(top, right, bottom, left);
            return this;
        }

        /**
         * Sets absolute offset applied after anchor calculation.
         */
        public Builder offset(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /**
         * Builds the anchor point.
         */
        public AnchorPoint resolve() {
            return anchor.resolve(containerX, containerY, containerW, containerH,
                    width, height, padding, offsetX, offsetY);
        }

        /**
         * Shorthand for resolve().
         */
        public AnchorPoint build() {
            return resolve();
        }

        /**
         * Returns X coordinate directly.
         */
        public int x() {
            // Each call runs a full resolve; calling x() and y() separately resolves twice, so use
            // resolve() when both are needed.
            return resolve().x();
        }

        /**
         * Returns Y coordinate directly.
         */
        public int y() {
            return resolve().y();
        }
    }
}
