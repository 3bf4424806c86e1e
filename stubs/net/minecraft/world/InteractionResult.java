// Stand-in for Minecraft's InteractionResult.
package net.minecraft.world;

/**
 * Only three results, compared by identity; Minecraft's also has CONSUME and others, plus methods
 * such as consumesAction().
 */
public final class InteractionResult {
    public static final InteractionResult SUCCESS = new InteractionResult();
    public static final InteractionResult PASS = new InteractionResult();
    public static final InteractionResult FAIL = new InteractionResult();
}
