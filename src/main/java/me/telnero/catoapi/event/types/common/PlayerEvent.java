/*
 * Declares each player event as a static Event field, made by EventFactory from a nested
 * single-method listener interface that fixes the arguments its listeners get. Most fields are
 * built with createLoop and have void listeners. PICKUP_ITEM_PRE and ATTACK_ENTITY are built with
 * createEventResult, and their listeners return an EventResult. Most listener types take a
 * class_3222 player, but the two pickup types and AttackEntity take a class_1657.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_5321;
import net.minecraft.class_8779;

public final class PlayerEvent {
    /**
     * The private constructor keeps the class uninstantiable; everything in it is static or a
     * nested type.
     */
    private PlayerEvent() {}

    /**
     * Every createLoop field here pairs with a listener interface whose process method returns
     * void.
     */
    public static final Event<PlayerJoin> PLAYER_JOIN = EventFactory.createLoop(PlayerJoin.class);
    public static final Event<PlayerQuit> PLAYER_QUIT = EventFactory.createLoop(PlayerQuit.class);
    public static final Event<PlayerRespawn> PLAYER_RESPAWN = EventFactory.createLoop(PlayerRespawn.class);
    public static final Event<ChangeDimension> CHANGE_DIMENSION = EventFactory.createLoop(ChangeDimension.class);
    public static final Event<PlayerClone> PLAYER_CLONE = EventFactory.createLoop(PlayerClone.class);
    public static final Event<PlayerAdvancement> PLAYER_ADVANCEMENT = EventFactory.createLoop(PlayerAdvancement.class);
    public static final Event<CraftItem> CRAFT_ITEM = EventFactory.createLoop(CraftItem.class);
    public static final Event<SmeltItem> SMELT_ITEM = EventFactory.createLoop(SmeltItem.class);
    /**
     * This is one of the two events built with createEventResult. Its listener type is one of the
     * two whose process method returns an EventResult rather than void.
     */
    public static final Event<PickupItemPre> PICKUP_ITEM_PRE = EventFactory.createEventResult(PickupItemPre.class);
    /**
     * Takes the same three arguments as PickupItemPre, but the listener returns nothing.
     */
    public static final Event<PickupItemPost> PICKUP_ITEM_POST = EventFactory.createLoop(PickupItemPost.class);
    public static final Event<OpenMenu> OPEN_MENU = EventFactory.createLoop(OpenMenu.class);
    public static final Event<CloseMenu> CLOSE_MENU = EventFactory.createLoop(CloseMenu.class);
    /**
     * Built with createEventResult, because AttackEntity listeners return an EventResult, just as
     * PickupItemPre listeners do.
     */
    public static final Event<AttackEntity> ATTACK_ENTITY = EventFactory.createEventResult(AttackEntity.class);

    @FunctionalInterface
    public interface PlayerJoin {
        void process(class_3222 player);
    }

    @FunctionalInterface
    public interface PlayerQuit {
        void process(class_3222 player);
    }

    @FunctionalInterface
    public interface PlayerRespawn {
        /**
         * The reason argument is typed as class_5529, a type nested in class_1297.
         */
        void process(class_3222 player, boolean end, class_1297.class_5529 reason);
    }

    @FunctionalInterface
    public interface ChangeDimension {
        void process(class_3222 player, class_5321<class_1937> fromDim, class_5321<class_1937> toDim);
    }

    @FunctionalInterface
    public interface PlayerClone {
        /**
         * Both the old and the new player object are passed, so a listener can read from the first
         * and write to the second.
         */
        void process(class_3222 oldPlayer, class_3222 newPlayer, boolean isWonGame);
    }

    @FunctionalInterface
    public interface PlayerAdvancement {
        void process(class_3222 player, class_8779 advancement);
    }

    @FunctionalInterface
    public interface CraftItem {
        void process(class_3222 player, class_1799 crafting, class_1263 craftMatrix);
    }

    @FunctionalInterface
    public interface SmeltItem {
        void process(class_3222 player, class_1799 smelting);
    }

    @FunctionalInterface
    public interface PickupItemPre {
        /**
         * Takes a class_1657 rather than a class_3222, so listeners must not assume they run on the
         * server.
         */
        EventResult process(class_1657 player, class_1542 entity, class_1799 item);
    }

    @FunctionalInterface
    public interface PickupItemPost {
        /**
         * Like the pre listener, this takes a class_1657, so it is not limited to server-side
         * player objects.
         */
        void process(class_1657 player, class_1542 entity, class_1799 item);
    }

    @FunctionalInterface
    public interface OpenMenu {
        /**
         * OpenMenu and CloseMenu take identical arguments: the server player and the class_1703
         * menu.
         */
        void process(class_3222 player, class_1703 menu);
    }

    @FunctionalInterface
    public interface CloseMenu {
        void process(class_3222 player, class_1703 menu);
    }

    @FunctionalInterface
    public interface AttackEntity {
        /**
         * Besides the player and target, this listener gets the level, the hand used and the
         * class_3966 hit result, five arguments in all.
         */
        EventResult process(class_1657 player, class_1937 level, class_1297 target, class_1268 hand, class_3966 hitResult);
    }
}
