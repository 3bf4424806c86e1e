// Stand-in for Brigadier's Suggestion: a text offered from a position of the input.
package com.mojang.brigadier.suggestion;

/**
 * Only a start here; Brigadier's Suggestion keeps a StringRange and a tooltip.
 */
public record Suggestion(int start, String getText) {
}
