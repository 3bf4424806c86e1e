/*
 * Holds one event, built with EventFactory.createLoop, whose listeners get a class_1799 and the
 * List of class_2561 lines and return nothing.
 */
package me.telnero.catoapi.event.types.client;

import java.util.List;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public final class ClientTooltipEvent {

    private ClientTooltipEvent() {}

    public static final Event<Item> ITEM =
            EventFactory.createLoop(Item.class);


    @FunctionalInterface
    public interface Item {

        void process(class_1799 stack, List<class_2561> lines);
    }
}
