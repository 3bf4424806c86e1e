/*
 * Two cancellable block hooks. The code that fires them calls invoker().process and acts on the
 * returned result.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/**
 * Same block hooks as BlockEvent, typed with the mapped Minecraft classes.
 */
public final class BlockEvent_neoforge {
    private BlockEvent_neoforge() {}

    /**
     * Built with createEventResult, so listeners run in order until one interrupts. A listener
     * that returns null counts as pass, and with no listeners the result is pass.
     */
    public static final Event<Break_neoforge> BREAK = EventFactory.createEventResult(Break_neoforge.class);
    public static final Event<Place_neoforge> PLACE = EventFactory.createEventResult(Place_neoforge.class);

    @FunctionalInterface
    public interface Break_neoforge {
        /**
         * Break is typed for a ServerPlayer that is never null, while Place takes any Player or
         * none.
         */
        EventResult process(Level level, BlockPos pos, BlockState state, ServerPlayer player);
    }

    @FunctionalInterface
    public interface Place_neoforge {
        /**
         * The placer is null when no player placed the block.
         */
        EventResult process(Level level, BlockPos pos, BlockState state, @Nullable Player placer);
    }
}
