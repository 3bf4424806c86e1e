/*
 * Holds four tick events built with EventFactory.createLoop: a pre and post pair for the class_310
 * and another pair for the class_638. Every listener type returns nothing.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.class_310;
import net.minecraft.class_638;

public final class ClientTickEvent {

    private ClientTickEvent() {}

    public static final Event<ClientPre> CLIENT_PRE =
            EventFactory.createLoop(ClientPre.class);

    public static final Event<ClientPost> CLIENT_POST =
            EventFactory.createLoop(ClientPost.class);

    /**
     * The level pair passes a class_638 rather than the class_310 taken by the client pair.
     */
    public static final Event<ClientLevelPre> CLIENT_LEVEL_PRE =
            EventFactory.createLoop(ClientLevelPre.class);

    public static final Event<ClientLevelPost> CLIENT_LEVEL_POST =
            EventFactory.createLoop(ClientLevelPost.class);


    @FunctionalInterface
    public interface ClientPre {

        void process(class_310 minecraft);
    }

    @FunctionalInterface
    public interface ClientPost {

        void process(class_310 minecraft);
    }

    @FunctionalInterface
    public interface ClientLevelPre {

        void process(class_638 level);
    }

    @FunctionalInterface
    public interface ClientLevelPost {

        void process(class_638 level);
    }
}
