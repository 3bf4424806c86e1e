/*
 * Holds three client player events built with EventFactory.createLoop. Join and quit listeners get
 * one class_746, respawn listeners get two, and none return a result.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.class_746;

public final class ClientPlayerEvent {

    private ClientPlayerEvent() {}

    public static final Event<ClientPlayerJoin> CLIENT_PLAYER_JOIN =
            EventFactory.createLoop(ClientPlayerJoin.class);

    public static final Event<ClientPlayerQuit> CLIENT_PLAYER_QUIT =
            EventFactory.createLoop(ClientPlayerQuit.class);

    public static final Event<ClientPlayerRespawn> CLIENT_PLAYER_RESPAWN =
            EventFactory.createLoop(ClientPlayerRespawn.class);


    @FunctionalInterface
    public interface ClientPlayerJoin {

        void process(class_746 player);
    }

    @FunctionalInterface
    public interface ClientPlayerQuit {

        void process(class_746 player);
    }

    @FunctionalInterface
    public interface ClientPlayerRespawn {

        /**
         * Receives both the old and the new class_746, letting a listener compare or copy between
         * them.
         */
        void process(class_746 oldPlayer, class_746 newPlayer);
    }
}
