/*
 * Declares a single lightning event, STRIKE, made by EventFactory.createLoop from the Strike
 * interface. Its listeners receive the bolt, the level, the strike position and the list of struck
 * entities.
 */
package me.telnero.catoapi.event.types.common;

import java.util.List;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.class_1297;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_243;

/**
 * Lightning hook: the bolt, where it struck and the entities it hit.
 */
public final class LightningEvent {
    /**
     * The private constructor means the class is never instantiated; it only holds the static
     * event and its listener type.
     */
    private LightningEvent() {}

    public static final Event<Strike> STRIKE = EventFactory.createLoop(Strike.class);

    @FunctionalInterface
    public interface Strike {
        void process(class_1538 bolt, class_1937 level, class_243 pos, List<class_1297> struck);
    }
}
