/*
 * Two explosion hooks. PRE returns a result and stops at the first interrupting listener, while
 * DETONATE only notifies.
 */
package me.telnero.catoapi.event.types.common;

import java.util.List;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_1297;
import net.minecraft.class_1927;
import net.minecraft.class_3218;

/**
 * Explosion hooks; an interrupting PRE result stops the explosion.
 */
public final class ExplosionEvent {
    private ExplosionEvent() {}

    public static final Event<Pre> PRE = EventFactory.createEventResult(Pre.class);
    /**
     * DETONATE is a loop event, so each listener gets the same level, explosion and affected list
     * in registration order, and none can cancel.
     */
    public static final Event<Detonate> DETONATE = EventFactory.createLoop(Detonate.class);

    @FunctionalInterface
    public interface Pre {
        EventResult process(class_3218 level, class_1927 explosion);
    }

    @FunctionalInterface
    public interface Detonate {
        void process(class_3218 level, class_1927 explosion, List<class_1297> affected);
    }
}
