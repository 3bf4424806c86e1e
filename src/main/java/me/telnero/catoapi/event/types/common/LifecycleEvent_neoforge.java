/*
 * Notify-only setup, server and level hooks, all built with createLoop. Every registered listener
 * runs in order, and nothing can be cancelled. A listener that throws stops the rest for that
 * firing, because the factory rethrows the listener's own exception.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

/**
 * Same lifecycle hooks as LifecycleEvent, typed with the mapped Minecraft classes.
 */
public final class LifecycleEvent_neoforge {
    private LifecycleEvent_neoforge() {}

    /**
     * SETUP passes no arguments. The five server hooks share one signature taking the
     * MinecraftServer, and the two level hooks take the ServerLevel.
     */
    public static final Event<Setup_neoforge> SETUP = EventFactory.createLoop(Setup_neoforge.class);
    public static final Event<ServerBeforeStart_neoforge> SERVER_BEFORE_START = EventFactory.createLoop(ServerBeforeStart_neoforge.class);
    public static final Event<ServerStarting_neoforge> SERVER_STARTING = EventFactory.createLoop(ServerStarting_neoforge.class);
    public static final Event<ServerStarted_neoforge> SERVER_STARTED = EventFactory.createLoop(ServerStarted_neoforge.class);
    public static final Event<ServerStopping_neoforge> SERVER_STOPPING = EventFactory.createLoop(ServerStopping_neoforge.class);
    public static final Event<ServerStopped_neoforge> SERVER_STOPPED = EventFactory.createLoop(ServerStopped_neoforge.class);
    public static final Event<ServerLevelLoad_neoforge> SERVER_LEVEL_LOAD = EventFactory.createLoop(ServerLevelLoad_neoforge.class);
    public static final Event<ServerLevelUnload_neoforge> SERVER_LEVEL_UNLOAD = EventFactory.createLoop(ServerLevelUnload_neoforge.class);

    @FunctionalInterface
    public interface Setup_neoforge {
        void process();
    }

    @FunctionalInterface
    public interface ServerBeforeStart_neoforge {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStarting_neoforge {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStarted_neoforge {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopping_neoforge {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopped_neoforge {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerLevelLoad_neoforge {
        void process(ServerLevel level);
    }

    @FunctionalInterface
    public interface ServerLevelUnload_neoforge {
        void process(ServerLevel level);
    }
}
