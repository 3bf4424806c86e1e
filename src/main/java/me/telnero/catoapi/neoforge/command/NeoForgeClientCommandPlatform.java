/*
 * Collects client command builders and replays each of them against the dispatcher of every client
 * command registration event. The listener is added to the NeoForge event bus when the platform is
 * built. It reads the list at event time, so builders added afterwards but before an event still
 * take part.
 */
package me.telnero.catoapi.neoforge.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.command.platform.ClientCommandPlatform;

import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Keeps the client command builders and runs them on the dispatcher NeoForge hands over each time
 * it registers client commands.
 */
public class NeoForgeClientCommandPlatform implements ClientCommandPlatform {
    private final List<Consumer<CommandDispatcher<?>>> registered = new ArrayList<>();

    public NeoForgeClientCommandPlatform() {
        NeoForge.EVENT_BUS.addListener((RegisterClientCommandsEvent event) -> {
            for (var builder : registered) {
                builder.accept(event.getDispatcher());
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> void registerClientCommand(Consumer<CommandDispatcher<S>> commandBuilder) {
        // The double cast drops the source type S so that builders of any S share one list; each
        // one then receives the event's dispatcher unchecked.
        registered.add((Consumer<CommandDispatcher<?>>) (Consumer<?>) commandBuilder);
    }
}
