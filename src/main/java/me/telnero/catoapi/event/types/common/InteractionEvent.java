/*
 * Five player-interaction hooks, all built with createEventResult. For each one, listeners run in
 * order until the first interrupt, and that result is returned. A null return counts as pass.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

/**
 * Player interaction hooks; an interrupting result cancels the interaction.
 */
public final class InteractionEvent {
    private InteractionEvent() {}

    /**
     * Both block-click hooks take the same player, hand, position and face, so one lambda shape
     * fits either.
     */
    public static final Event<RightClickBlock> RIGHT_CLICK_BLOCK = EventFactory.createEventResult(RightClickBlock.class);
    public static final Event<LeftClickBlock> LEFT_CLICK_BLOCK = EventFactory.createEventResult(LeftClickBlock.class);
    public static final Event<RightClickItem> RIGHT_CLICK_ITEM = EventFactory.createEventResult(RightClickItem.class);
    public static final Event<InteractEntity> INTERACT_ENTITY = EventFactory.createEventResult(InteractEntity.class);
    /**
     * FARMLAND_TRAMPLE is the only hook here without a player argument. It gets the level,
     * position, state, fall distance and entity.
     */
    public static final Event<FarmlandTrample> FARMLAND_TRAMPLE = EventFactory.createEventResult(FarmlandTrample.class);

    @FunctionalInterface
    public interface RightClickBlock {
        EventResult process(class_1657 player, class_1268 hand, class_2338 pos, class_2350 face);
    }

    @FunctionalInterface
    public interface LeftClickBlock {
        EventResult process(class_1657 player, class_1268 hand, class_2338 pos, class_2350 face);
    }

    @FunctionalInterface
    public interface RightClickItem {
        EventResult process(class_1657 player, class_1268 hand);
    }

    @FunctionalInterface
    public interface InteractEntity {
        EventResult process(class_1657 player, class_1297 entity, class_1268 hand);
    }

    @FunctionalInterface
    public interface FarmlandTrample {
        EventResult process(class_1937 level, class_2338 pos, class_2680 state, float fallDistance, class_1297 entity);
    }
}
