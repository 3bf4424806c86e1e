/*
 * One cancellable hook, fired with the sending player and the message.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Chat hooks on the server; an interrupting result stops the message.
 */
public final class ChatEvent {
    private ChatEvent() {}

    /**
     * The first listener that interrupts decides the result, and later listeners are skipped. A
     * null return counts as pass.
     */
    public static final Event<Received> RECEIVED = EventFactory.createEventResult(Received.class);

    @FunctionalInterface
    public interface Received {
        EventResult process(class_3222 player, class_2561 message);
    }
}
