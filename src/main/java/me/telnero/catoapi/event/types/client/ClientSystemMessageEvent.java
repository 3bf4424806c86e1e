/*
 * Holds one event, built by EventFactory.createEventResult, whose listeners get a class_2561
 * message and return an EventResult.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_2561;

public final class ClientSystemMessageEvent {

    /**
     * Private, so the holder is never instantiated.
     */
    private ClientSystemMessageEvent() {}

    public static final Event<Received> RECEIVED =
            EventFactory.createEventResult(Received.class);


    @FunctionalInterface
    public interface Received {

        EventResult process(class_2561 message);
    }
}
