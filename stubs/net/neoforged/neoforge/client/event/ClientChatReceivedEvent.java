// Stand-in for NeoForge's ClientChatReceivedEvent: a chat or system message the client received.
package net.neoforged.neoforge.client.event;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class ClientChatReceivedEvent extends Event implements ICancellableEvent {
    private final ChatType.Bound boundChatType;
    private final Component message;

    /**
     * A null chat type marks a system message.
     */
    public ClientChatReceivedEvent(ChatType.Bound boundChatType, Component message) {
        this.boundChatType = boundChatType;
        this.message = message;
    }

    public ChatType.Bound getBoundChatType() {
        return boundChatType;
    }

    public Component getMessage() {
        return message;
    }

    public boolean isSystem() {
        return boundChatType == null;
    }
}
