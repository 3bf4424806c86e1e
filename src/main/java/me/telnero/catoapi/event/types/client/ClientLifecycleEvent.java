/*
 * Holds three client lifecycle events (started, stopping and setup), each built with
 * EventFactory.createLoop. Their listener types all take a class_310 and return nothing.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.class_310;

public final class ClientLifecycleEvent {

    private ClientLifecycleEvent() {}

    public static final Event<ClientStarted> CLIENT_STARTED =
            EventFactory.createLoop(ClientStarted.class);

    public static final Event<ClientStopping> CLIENT_STOPPING =
            EventFactory.createLoop(ClientStopping.class);

    /**
     * Same listener shape as the two events above, but each is its own interface, so an Event
     * typed by one does not accept listeners typed as another.
     */
    public static final Event<ClientSetup> CLIENT_SETUP =
            EventFactory.createLoop(ClientSetup.class);


    @FunctionalInterface
    public interface ClientStarted {

        void process(class_310 minecraft);
    }

    @FunctionalInterface
    public interface ClientStopping {

        void process(class_310 minecraft);
    }

    @FunctionalInterface
    public interface ClientSetup {

        void process(class_310 minecraft);
    }
}
