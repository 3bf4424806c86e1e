/*
 * Holds three events for the local player, built with EventFactory.createLoop. Join and quit
 * listeners get the LocalPlayer, respawn listeners get the old and new LocalPlayer, and none
 * return a result.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.client.player.LocalPlayer;

public final class ClientPlayerEvent_neoforge {

    private ClientPlayerEvent_neoforge() {}

    public static final Event<ClientPlayerJoin_neoforge> CLIENT_PLAYER_JOIN =
            EventFactory.createLoop(ClientPlayerJoin_neoforge.class);

    public static final Event<ClientPlayerQuit_neoforge> CLIENT_PLAYER_QUIT =
            EventFactory.createLoop(ClientPlayerQuit_neoforge.class);

    public static final Event<ClientPlayerRespawn_neoforge> CLIENT_PLAYER_RESPAWN =
            EventFactory.createLoop(ClientPlayerRespawn_neoforge.class);


    @FunctionalInterface
    public interface ClientPlayerJoin_neoforge {

        void process(LocalPlayer player);
    }

    @FunctionalInterface
    public interface ClientPlayerQuit_neoforge {

        void process(LocalPlayer player);
    }

    @FunctionalInterface
    public interface ClientPlayerRespawn_neoforge {

        /**
         * Gets both players, so a listener can read oldPlayer while handling newPlayer.
         */
        void process(LocalPlayer oldPlayer, LocalPlayer newPlayer);
    }
}
