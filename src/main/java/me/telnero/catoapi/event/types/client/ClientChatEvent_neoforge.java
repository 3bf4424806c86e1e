/*
 * Holds two static chat events built by EventFactory.createEventResult. SEND listeners get the
 * outgoing text as a String, RECEIVED listeners get the bound chat type and the Component, and
 * both return an EventResult.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;

public final class ClientChatEvent_neoforge {

    /**
     * Private, so this holder of static fields is never instantiated.
     */
    private ClientChatEvent_neoforge() {}

    public static final Event<Send_neoforge> SEND =
            EventFactory.createEventResult(Send_neoforge.class);

    public static final Event<Received_neoforge> RECEIVED =
            EventFactory.createEventResult(Received_neoforge.class);


    @FunctionalInterface
    public interface Send_neoforge {

        EventResult process(String message);
    }

    @FunctionalInterface
    public interface Received_neoforge {

        EventResult process(ChatType.Bound chatType, Component message);
    }
}
