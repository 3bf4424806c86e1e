package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import org.jetbrains.annotations.Nullable;

/**
 * Block hooks; an interrupting result cancels the break or the placement.
 */
public final class BlockEvent {
    private BlockEvent() {}

    /**
     * The first listener returning an interrupt decides the outcome; listeners after it are
     * skipped.
     */
    public static final Event<Break> BREAK = EventFactory.createEventResult(Break.class);
    public static final Event<Place> PLACE = EventFactory.createEventResult(Place.class);

    @FunctionalInterface
    public interface Break {
        /**
         * Runs before the break. Unlike the placer in Place, player carries no null marker.
         */
        EventResult process(class_1937 level, class_2338 pos, class_2680 state, class_3222 player);
    }

    @FunctionalInterface
    public interface Place {
        /**
         * The placer is null when no player placed the block.
         */
        EventResult process(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1657 placer);
    }
}
