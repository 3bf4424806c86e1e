/*
 * Mirrors TickEvent with the same six pre and post tick events for the server, players and server
 * levels, but its listener interfaces take MinecraftServer, Player and ServerLevel. Each constant
 * is its own Event, so a listener registered here is kept apart from one registered on the
 * matching TickEvent constant.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public final class TickEvent_neoforge {
    private TickEvent_neoforge() {}

    public static final Event<ServerPre_neoforge> SERVER_PRE = EventFactory.createLoop(ServerPre_neoforge.class);
    public static final Event<ServerPost_neoforge> SERVER_POST = EventFactory.createLoop(ServerPost_neoforge.class);
    /**
     * PlayerPre_neoforge and PlayerPost_neoforge take the general Player type, unlike most player
     * listeners in PlayerEvent_neoforge, which take ServerPlayer.
     */
    public static final Event<PlayerPre_neoforge> PLAYER_PRE = EventFactory.createLoop(PlayerPre_neoforge.class);
    public static final Event<PlayerPost_neoforge> PLAYER_POST = EventFactory.createLoop(PlayerPost_neoforge.class);
    public static final Event<ServerLevelPre_neoforge> SERVER_LEVEL_PRE = EventFactory.createLoop(ServerLevelPre_neoforge.class);
    public static final Event<ServerLevelPost_neoforge> SERVER_LEVEL_POST = EventFactory.createLoop(ServerLevelPost_neoforge.class);

    @FunctionalInterface
    public interface ServerPre_neoforge {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerPost_neoforge {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface PlayerPre_neoforge {
        void process(Player player);
    }

    @FunctionalInterface
    public interface PlayerPost_neoforge {
        void process(Player player);
    }

    @FunctionalInterface
    public interface ServerLevelPre_neoforge {
        void process(ServerLevel level);
    }

    @FunctionalInterface
    public interface ServerLevelPost_neoforge {
        void process(ServerLevel level);
    }

}
