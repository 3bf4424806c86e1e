/*
 * Queues client command builders and applies every queued builder to the dispatcher each time
 * Fabric fires client command registration.
 */
package me.telnero.catoapi.fabric.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.command.platform.ClientCommandPlatform;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

public class FabricClientCommandPlatform implements ClientCommandPlatform {
    private final List<Consumer<CommandDispatcher<?>>> registered = new ArrayList<>();

    /**
     * One callback is registered at construction and walks the list when it fires, in insertion
     * order, so a builder runs only at firings that happen after it was added.
     */
    public FabricClientCommandPlatform() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            for (var builder : registered) {
                builder.accept(dispatcher);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> void registerClientCommand(Consumer<CommandDispatcher<S>> commandBuilder) {
        // Builders are stored type-erased and later handed the client dispatcher
        registered.add((Consumer<CommandDispatcher<?>>) (Consumer<?>) commandBuilder);
    }
}
