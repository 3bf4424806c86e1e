/*
 * Notify-only hooks for setup, server start and stop, and server level load, unload and save, all
 * built with createLoop. Listeners run in registration order and return nothing, so no hook here
 * can cancel what it reports. A listener that throws ends the loop, and later listeners for that
 * firing do not run, because the factory rethrows the listener's own exception.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Setup and server lifecycle hooks.
 */
public final class LifecycleEvent {
    private LifecycleEvent() {}

    /**
     * SETUP takes no arguments. The server hooks get the MinecraftServer, and the level hooks get
     * the level.
     */
    public static final Event<Setup> SETUP = EventFactory.createLoop(Setup.class);
    public static final Event<ServerBeforeStart> SERVER_BEFORE_START = EventFactory.createLoop(ServerBeforeStart.class);
    public static final Event<ServerStarting> SERVER_STARTING = EventFactory.createLoop(ServerStarting.class);
    public static final Event<ServerStarted> SERVER_STARTED = EventFactory.createLoop(ServerStarted.class);
    public static final Event<ServerStopping> SERVER_STOPPING = EventFactory.createLoop(ServerStopping.class);
    public static final Event<ServerStopped> SERVER_STOPPED = EventFactory.createLoop(ServerStopped.class);
    public static final Event<ServerLevelLoad> SERVER_LEVEL_LOAD = EventFactory.createLoop(ServerLevelLoad.class);
    public static final Event<ServerLevelUnload> SERVER_LEVEL_UNLOAD = EventFactory.createLoop(ServerLevelUnload.class);
    public static final Event<ServerLevelSave> SERVER_LEVEL_SAVE = EventFactory.createLoop(ServerLevelSave.class);

    @FunctionalInterface
    public interface Setup {
        void process();
    }

    @FunctionalInterface
    public interface ServerBeforeStart {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStarting {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStarted {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopping {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopped {
        void process(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerLevelLoad {
        void process(class_3218 level);
    }

    @FunctionalInterface
    public interface ServerLevelUnload {
        void process(class_3218 level);
    }

    @FunctionalInterface
    public interface ServerLevelSave {
        void process(class_3218 level);
    }
}
