// Stand-in for Fabric API's ClientSendMessageEvents: chat lines the client sent.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public final class ClientSendMessageEvents {
    public static final Event<Chat> CHAT = EventFactory.createArrayBacked(Chat.class);

    @FunctionalInterface
    public interface Chat {
        void onSendChatMessage(String message);
    }
}
