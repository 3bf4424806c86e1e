package me.telnero.catoapi.command.context;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_746;

/**
 * What a client command executor gets first: the loader's client source, wrapped.
 */
public class ClientCommandSourceStack {
    /**
     * Typed as Object so any source is accepted. Only a FabricClientCommandSource yields a player;
     * every other value, null included, gives null.
     */
    private final Object source;

    public ClientCommandSourceStack(Object source) {
        this.source = source;
    }

    /**
     * The local player, or null when the source has none.
     */
    public class_746 getPlayer() {
        return source instanceof FabricClientCommandSource fabric ? fabric.getPlayer() : null;
    }
}
