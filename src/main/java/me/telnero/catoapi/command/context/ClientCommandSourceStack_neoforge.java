package me.telnero.catoapi.command.context;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;

/**
 * What a client command executor gets first: NeoForge's client source, whose entity is the local
 * player.
 */
public class ClientCommandSourceStack_neoforge {
    private final Object source;

    public ClientCommandSourceStack_neoforge(Object source) {
        this.source = source;
    }

    /**
     * The local player, or null when the source has none.
     */
    public LocalPlayer getPlayer() {
        // Both tests must pass. A value that is not a CommandSourceStack, or one whose entity is
        // absent or not a LocalPlayer, gives null.
        return source instanceof CommandSourceStack stack && stack.getEntity() instanceof LocalPlayer player ? player : null;
    }
}
