/*
 * Declares six tick events as pre and post pairs for the server, each player and each server
 * level, with one void listener interface per event, all built by createLoop. The player and level
 * listeners take class_1657 and class_3218. The Fabric client platform fires PLAYER_PRE and
 * PLAYER_POST with its client.field_1724 value.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class TickEvent {
    private TickEvent() {}

    public static final Event<ServerPre> SERVER_PRE = EventFactory.createLoop(ServerPre.class);
    public static final Event<ServerPost> SERVER_POST = EventFactory.createLoop(ServerPost.class);
    /**
     * FabricClientEventPlatform fires these once per client tick, but only while client.field_1724
     * is not null. PRE runs after ClientTickEvent.CLIENT_PRE, and POST runs before
     * ClientTickEvent.CLIENT_POST.
     */
    public static final Event<PlayerPre> PLAYER_PRE = EventFactory.createLoop(PlayerPre.class);
    public static final Event<PlayerPost> PLAYER_POST = EventFactory.createLoop(PlayerPost.class);
    public static final Event<ServerLevelPre> SERVER_LEVEL_PRE = EventFactory.createLoop(ServerLevelPre.class);
    public static final Event<ServerLevelPost> SERVER_LEVEL_POST = EventFactory.createLoop(ServerLevelPost.class);

    @FunctionalInterface
    public interface ServerPre {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerPost {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface PlayerPre {
        void process(class_1657 player);
    }

    @FunctionalInterface
    public interface PlayerPost {
        void process(class_1657 player);
    }

    @FunctionalInterface
    public interface ServerLevelPre {
        void process(class_3218 level);
    }

    @FunctionalInterface
    public interface ServerLevelPost {
        void process(class_3218 level);
    }

}
