/*
 * Holds one event, built by EventFactory.createEventResult, whose listeners get the received
 * Component and return an EventResult, unlike the void loop events elsewhere in this package.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.network.chat.Component;

public final class ClientSystemMessageEvent_neoforge {

    private ClientSystemMessageEvent_neoforge() {}

    public static final Event<Received_neoforge> RECEIVED =
            EventFactory.createEventResult(Received_neoforge.class);


    @FunctionalInterface
    public interface Received_neoforge {

        EventResult process(Component message);
    }
}
