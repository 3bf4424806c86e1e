/*
 * Four cancellable player-interaction hooks dispatched through invoker proxies. Each returns the
 * first interrupting listener's result, or pass.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

/**
 * Same interaction hooks as InteractionEvent, typed with the mapped Minecraft classes.
 */
public final class InteractionEvent_neoforge {
    private InteractionEvent_neoforge() {}

    /**
     * With no listeners registered, each invoker returns pass at once, so firing an unused hook
     * costs only the proxy call.
     */
    public static final Event<RightClickBlock_neoforge> RIGHT_CLICK_BLOCK = EventFactory.createEventResult(RightClickBlock_neoforge.class);
    public static final Event<LeftClickBlock_neoforge> LEFT_CLICK_BLOCK = EventFactory.createEventResult(LeftClickBlock_neoforge.class);
    public static final Event<RightClickItem_neoforge> RIGHT_CLICK_ITEM = EventFactory.createEventResult(RightClickItem_neoforge.class);
    public static final Event<InteractEntity_neoforge> INTERACT_ENTITY = EventFactory.createEventResult(InteractEntity_neoforge.class);

    @FunctionalInterface
    public interface RightClickBlock_neoforge {
        /**
         * The face is nullable, so listeners must check it before using it.
         */
        EventResult process(Player player, InteractionHand hand, BlockPos pos, @Nullable Direction face);
    }

    @FunctionalInterface
    public interface LeftClickBlock_neoforge {
        EventResult process(Player player, InteractionHand hand, BlockPos pos, @Nullable Direction face);
    }

    @FunctionalInterface
    public interface RightClickItem_neoforge {
        EventResult process(Player player, InteractionHand hand);
    }

    @FunctionalInterface
    public interface InteractEntity_neoforge {
        EventResult process(Player player, Entity entity, InteractionHand hand);
    }
}
