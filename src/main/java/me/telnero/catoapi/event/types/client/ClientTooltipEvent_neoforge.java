/*
 * Holds one event, built with EventFactory.createLoop, whose listeners get the ItemStack and the
 * List of Component tooltip lines and return nothing.
 */
package me.telnero.catoapi.event.types.client;

import java.util.List;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class ClientTooltipEvent_neoforge {

    private ClientTooltipEvent_neoforge() {}

    public static final Event<Item_neoforge> ITEM =
            EventFactory.createLoop(Item_neoforge.class);

    @FunctionalInterface
    public interface Item_neoforge {

        void process(ItemStack stack, List<Component> lines);
    }
}
