/*
 * Holds a single cancellable chat hook, dispatched through RECEIVED.invoker().
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Same chat hook as ChatEvent, typed with the mapped Minecraft classes.
 */
public final class ChatEvent_neoforge {
    private ChatEvent_neoforge() {}

    /**
     * Listeners run in registration order. If none interrupts, or none is registered, the invoker
     * returns pass and the message goes on.
     */
    public static final Event<Received_neoforge> RECEIVED = EventFactory.createEventResult(Received_neoforge.class);

    @FunctionalInterface
    public interface Received_neoforge {
        EventResult process(ServerPlayer player, Component message);
    }
}
