/*
 * Holds one shared static Event per player-related occurrence, each typed by a nested
 * single-method listener interface that fixes the arguments its listeners receive. Listeners
 * register on these constants, and firing code reaches them through the Event, so both sides
 * depend only on this holder. Eleven events have void listeners and are built with createLoop.
 * PICKUP_ITEM_PRE and ATTACK_ENTITY have listeners that return an EventResult and are built with
 * createEventResult instead.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public final class PlayerEvent_neoforge {
    /**
     * The private constructor keeps the class a pure namespace for the static events and
     * interfaces.
     */
    private PlayerEvent_neoforge() {}

    /**
     * Static constants are initialized in declaration order when the class is first loaded, so
     * touching any one of them creates all thirteen events.
     */
    public static final Event<PlayerJoin_neoforge> PLAYER_JOIN = EventFactory.createLoop(PlayerJoin_neoforge.class);
    public static final Event<PlayerQuit_neoforge> PLAYER_QUIT = EventFactory.createLoop(PlayerQuit_neoforge.class);
    public static final Event<PlayerRespawn_neoforge> PLAYER_RESPAWN = EventFactory.createLoop(PlayerRespawn_neoforge.class);
    public static final Event<ChangeDimension_neoforge> CHANGE_DIMENSION = EventFactory.createLoop(ChangeDimension_neoforge.class);
    public static final Event<PlayerClone_neoforge> PLAYER_CLONE = EventFactory.createLoop(PlayerClone_neoforge.class);
    public static final Event<PlayerAdvancement_neoforge> PLAYER_ADVANCEMENT = EventFactory.createLoop(PlayerAdvancement_neoforge.class);
    public static final Event<CraftItem_neoforge> CRAFT_ITEM = EventFactory.createLoop(CraftItem_neoforge.class);
    public static final Event<SmeltItem_neoforge> SMELT_ITEM = EventFactory.createLoop(SmeltItem_neoforge.class);
    /**
     * PickupItemPre_neoforge.process returns an EventResult rather than void, which is why this
     * event uses createEventResult. PICKUP_ITEM_POST takes the same three arguments but returns
     * nothing.
     */
    public static final Event<PickupItemPre_neoforge> PICKUP_ITEM_PRE = EventFactory.createEventResult(PickupItemPre_neoforge.class);
    public static final Event<PickupItemPost_neoforge> PICKUP_ITEM_POST = EventFactory.createLoop(PickupItemPost_neoforge.class);
    public static final Event<OpenMenu_neoforge> OPEN_MENU = EventFactory.createLoop(OpenMenu_neoforge.class);
    public static final Event<CloseMenu_neoforge> CLOSE_MENU = EventFactory.createLoop(CloseMenu_neoforge.class);
    public static final Event<AttackEntity_neoforge> ATTACK_ENTITY = EventFactory.createEventResult(AttackEntity_neoforge.class);

    @FunctionalInterface
    public interface PlayerJoin_neoforge {
        void process(ServerPlayer player);
    }

    @FunctionalInterface
    public interface PlayerQuit_neoforge {
        void process(ServerPlayer player);
    }

    @FunctionalInterface
    public interface PlayerRespawn_neoforge {
        void process(ServerPlayer player, boolean end, Entity.RemovalReason reason);
    }

    @FunctionalInterface
    public interface ChangeDimension_neoforge {
        /**
         * Both the source and the destination dimension arrive as ResourceKey<Level>, so listeners
         * compare keys rather than level objects.
         */
        void process(ServerPlayer player, ResourceKey<Level> fromDim, ResourceKey<Level> toDim);
    }

    @FunctionalInterface
    public interface PlayerClone_neoforge {
        void process(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean isWonGame);
    }

    @FunctionalInterface
    public interface PlayerAdvancement_neoforge {
        void process(ServerPlayer player, AdvancementHolder advancement);
    }

    @FunctionalInterface
    public interface CraftItem_neoforge {
        void process(ServerPlayer player, ItemStack crafting, Container craftMatrix);
    }

    @FunctionalInterface
    public interface SmeltItem_neoforge {
        void process(ServerPlayer player, ItemStack smelting);
    }

    @FunctionalInterface
    public interface PickupItemPre_neoforge {
        /**
         * Like PickupItemPost_neoforge and AttackEntity_neoforge, this takes the general Player
         * type rather than ServerPlayer, unlike most listeners in this class.
         */
        EventResult process(Player player, ItemEntity entity, ItemStack item);
    }

    @FunctionalInterface
    public interface PickupItemPost_neoforge {
        void process(Player player, ItemEntity entity, ItemStack item);
    }

    @FunctionalInterface
    public interface OpenMenu_neoforge {
        void process(ServerPlayer player, AbstractContainerMenu menu);
    }

    @FunctionalInterface
    public interface CloseMenu_neoforge {
        void process(ServerPlayer player, AbstractContainerMenu menu);
    }

    @FunctionalInterface
    public interface AttackEntity_neoforge {
        /**
         * Besides the target, listeners get the level, the hand used and the full EntityHitResult.
         * They return an EventResult like PickupItemPre_neoforge, matching ATTACK_ENTITY's use of
         * createEventResult.
         */
        EventResult process(Player player, Level level, Entity target, InteractionHand hand, EntityHitResult hitResult);
    }
}
