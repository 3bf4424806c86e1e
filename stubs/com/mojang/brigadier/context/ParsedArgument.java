// Stand-in for Brigadier's ParsedArgument: a parsed value and where it stood in the input.
package com.mojang.brigadier.context;

/**
 * Start and end stand alone here; Brigadier keeps a StringRange.
 */
public record ParsedArgument<S, T>(int start, int end, T getResult) {
}
