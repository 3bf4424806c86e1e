/*
 * Holds four tick events built with EventFactory.createLoop: one pre and post pair whose listeners
 * get the Minecraft client, and another whose listeners get the ClientLevel. None return a result.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public final class ClientTickEvent_neoforge {

    private ClientTickEvent_neoforge() {}

    public static final Event<ClientPre_neoforge> CLIENT_PRE =
            EventFactory.createLoop(ClientPre_neoforge.class);

    public static final Event<ClientPost_neoforge> CLIENT_POST =
            EventFactory.createLoop(ClientPost_neoforge.class);

    /**
     * The level pair takes a ClientLevel instead of the Minecraft client, so these listeners work
     * from the level passed in.
     */
    public static final Event<ClientLevelPre_neoforge> CLIENT_LEVEL_PRE =
            EventFactory.createLoop(ClientLevelPre_neoforge.class);

    public static final Event<ClientLevelPost_neoforge> CLIENT_LEVEL_POST =
            EventFactory.createLoop(ClientLevelPost_neoforge.class);


    @FunctionalInterface
    public interface ClientPre_neoforge {

        void process(Minecraft minecraft);
    }

    @FunctionalInterface
    public interface ClientPost_neoforge {

        void process(Minecraft minecraft);
    }

    @FunctionalInterface
    public interface ClientLevelPre_neoforge {

        void process(ClientLevel level);
    }

    @FunctionalInterface
    public interface ClientLevelPost_neoforge {

        void process(ClientLevel level);
    }
}
