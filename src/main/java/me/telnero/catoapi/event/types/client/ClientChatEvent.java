/*
 * Holds two static chat events built by EventFactory. Both listener types return an EventResult:
 * one takes the outgoing String, the other a class_2556.class_7602 and a class_2561.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_2556;
import net.minecraft.class_2561;

public final class ClientChatEvent {

    /**
     * Private, so this holder of static fields is never instantiated.
     */
    private ClientChatEvent() {}

    public static final Event<Send> SEND =
            EventFactory.createEventResult(Send.class);

    public static final Event<Received> RECEIVED =
            EventFactory.createEventResult(Received.class);


    @FunctionalInterface
    public interface Send {

        EventResult process(String message);
    }

    @FunctionalInterface
    public interface Received {

        EventResult process(class_2556.class_7602 chatType, class_2561 message);
    }
}
