package me.telnero.catoapi.gui;

/**
 * A resolved position, in pixels.
 */
public record AnchorPoint(int x, int y) {
}
