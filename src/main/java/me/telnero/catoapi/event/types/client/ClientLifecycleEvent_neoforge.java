/*
 * Holds three client lifecycle events (started, stopping and setup), each built with
 * EventFactory.createLoop. Each is typed by its own listener interface, which takes the Minecraft
 * client and returns nothing.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.client.Minecraft;

public final class ClientLifecycleEvent_neoforge {

    private ClientLifecycleEvent_neoforge() {}

    public static final Event<ClientStarted_neoforge> CLIENT_STARTED =
            EventFactory.createLoop(ClientStarted_neoforge.class);

    public static final Event<ClientStopping_neoforge> CLIENT_STOPPING =
            EventFactory.createLoop(ClientStopping_neoforge.class);

    public static final Event<ClientSetup_neoforge> CLIENT_SETUP =
            EventFactory.createLoop(ClientSetup_neoforge.class);


    @FunctionalInterface
    public interface ClientStarted_neoforge {

        void process(Minecraft minecraft);
    }

    @FunctionalInterface
    public interface ClientStopping_neoforge {

        void process(Minecraft minecraft);
    }

    /**
     * Has the same signature as the two interfaces above. Keeping them as distinct types means an
     * Event of one accepts only listeners typed as that interface.
     */
    @FunctionalInterface
    public interface ClientSetup_neoforge {

        void process(Minecraft minecraft);
    }
}
