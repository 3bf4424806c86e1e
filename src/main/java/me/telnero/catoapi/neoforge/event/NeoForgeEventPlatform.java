/*
 * Bridges NeoForge common and server-side events onto CatoAPI's common hooks. init fires the setup
 * hook at once, then adds one listener per NeoForge event to NeoForge.EVENT_BUS. Each listener
 * passes the event's data to a hook invoker. For cancellable events, an interrupting EventResult
 * becomes a cancel, or a denied pickup for items. Most player events are narrowed to ServerPlayer
 * and level events to ServerLevel, so client-side copies never reach these hooks; the client
 * platform takes the ClientLevel side of the same level events. Listeners are never removed, so a
 * second init call would fire every hook twice per event.
 */
package me.telnero.catoapi.neoforge.event;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.platform.EventPlatform;
import me.telnero.catoapi.event.types.common.BlockEvent_neoforge;
import me.telnero.catoapi.event.types.common.ChatEvent_neoforge;
import me.telnero.catoapi.event.types.common.EntityEvent_neoforge;
import me.telnero.catoapi.event.types.common.InteractionEvent_neoforge;
import me.telnero.catoapi.event.types.common.LifecycleEvent_neoforge;
import me.telnero.catoapi.event.types.common.PlayerEvent_neoforge;
import me.telnero.catoapi.event.types.common.TickEvent_neoforge;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class NeoForgeEventPlatform implements EventPlatform {
    @Override
    public void init() {
        // Fire the common setup event
        LifecycleEvent_neoforge.SETUP.invoker().process();

        // Only breaks by a ServerPlayer are forwarded. Any other break never reaches the hook and
        // is never cancelled here.
        NeoForge.EVENT_BUS.addListener((BlockEvent.BreakEvent event) -> {
            // Get the player from the event and check if it's a ServerPlayer
            if (event.getPlayer() instanceof ServerPlayer player) {
                // The level is cast because the hook takes a Level. An event level that is not a
                // Level would throw ClassCastException at this point.
                EventResult result = BlockEvent_neoforge.BREAK.invoker().process(
                        (Level) event.getLevel(), event.getPos(), event.getState(), player
                );
                if (result.interrupts()) {
                    event.setCanceled(true);
                }
            }
        });

        // Interrupting cancels the server chat event, so the message is not broadcast.
        NeoForge.EVENT_BUS.addListener((ServerChatEvent event) -> {
            EventResult result = ChatEvent_neoforge.RECEIVED.invoker().process(event.getPlayer(), event.getMessage());
            if (result.interrupts()) {
                event.setCanceled(true);
            }
        });

        // Cancelling the death event leaves the entity alive; the hook gets the dying entity and
        // the damage source.
        NeoForge.EVENT_BUS.addListener((LivingDeathEvent event) -> {
            EventResult result = EntityEvent_neoforge.LIVING_DEATH.invoker().process(
                    event.getEntity(), event.getSource()
            );
            if (result.interrupts()) {
                event.setCanceled(true);
            }

        });

        NeoForge.EVENT_BUS.addListener((LivingIncomingDamageEvent event) -> {
            // Process living hurt event using EntityEvent_neoforge.LIVING_HURT
            EventResult result = EntityEvent_neoforge.LIVING_HURT.invoker().process(event.getEntity(), event.getSource(), event.getAmount());
            // Cancelling here stops the incoming damage from being applied. The amount passed is
            // the value the event holds when this listener runs.
            if (result.interrupts()) {
                event.setCanceled(true);
            }

        });

        // The face may be null for block clicks without a side. It is passed through unchanged,
        // and an interrupt cancels the whole interaction.
        NeoForge.EVENT_BUS.addListener((PlayerInteractEvent.RightClickBlock event) -> {
            EventResult result = InteractionEvent_neoforge.RIGHT_CLICK_BLOCK.invoker().process(
                    event.getEntity(), event.getHand(), event.getPos(), event.getFace()
            );
            if (result.interrupts()) {
                event.setCanceled(true);
            }

        });

        // Same arguments as the right-click hook; cancelling stops the left-click action on the
        // block.
        NeoForge.EVENT_BUS.addListener((PlayerInteractEvent.LeftClickBlock event) -> {
            EventResult result = InteractionEvent_neoforge.LEFT_CLICK_BLOCK.invoker().process(
                    event.getEntity(), event.getHand(), event.getPos(), event.getFace()
            );
            if (result.interrupts()) {
                event.setCanceled(true);
            }

        });

        NeoForge.EVENT_BUS.addListener((PlayerInteractEvent.RightClickItem event)
                -> {
            // Only the player and hand are passed; the item is reachable through the player's
            // hand.
            EventResult result = InteractionEvent_neoforge.RIGHT_CLICK_ITEM.invoker().process(
                    event.getEntity(), event.getHand()
            );
            if (result.interrupts()) {
                event.setCanceled(true);
            }

        });

        NeoForge.EVENT_BUS.addListener((PlayerInteractEvent.EntityInteract event)
                -> {
            // getTarget is the entity being clicked, passed after the interacting player.
            EventResult result = InteractionEvent_neoforge.INTERACT_ENTITY.invoker().process(
                    event.getEntity(), event.getTarget(), event.getHand()
            );
            if (result.interrupts()) {
                event.setCanceled(true);
            }

        });

        // Server lifecycle hooks follow NeoForge's order: about to start, starting, started,
        // stopping, stopped. Each receives the MinecraftServer.
        NeoForge.EVENT_BUS.addListener((ServerAboutToStartEvent event) ->
                LifecycleEvent_neoforge.SERVER_BEFORE_START.invoker().process(event.getServer())
        );
        NeoForge.EVENT_BUS.addListener((ServerStartingEvent event) ->
                LifecycleEvent_neoforge.SERVER_STARTING.invoker().process(event.getServer())
        );
        NeoForge.EVENT_BUS.addListener((ServerStartedEvent event) ->
                LifecycleEvent_neoforge.SERVER_STARTED.invoker().process(event.getServer())
        );
        NeoForge.EVENT_BUS.addListener((ServerStoppingEvent event) ->
                LifecycleEvent_neoforge.SERVER_STOPPING.invoker().process(event.getServer())
        );
        NeoForge.EVENT_BUS.addListener((ServerStoppedEvent event) ->
                LifecycleEvent_neoforge.SERVER_STOPPED.invoker().process(event.getServer())
        );

        // Level load and unload events
        NeoForge.EVENT_BUS.addListener((LevelEvent.Load event) -> {
            // LevelEvent.Load also fires for client levels; those are dropped so the server hooks
            // only ever see ServerLevel.
            if (event.getLevel() instanceof ServerLevel serverLevel) {
                LifecycleEvent_neoforge.SERVER_LEVEL_LOAD.invoker().process(serverLevel);
            }
        });
        NeoForge.EVENT_BUS.addListener((LevelEvent.Unload event) -> {
            if (event.getLevel() instanceof ServerLevel serverLevel) {
                // Mirrors the load filter, so load and unload hooks always see the same kind of
                // level.
                LifecycleEvent_neoforge.SERVER_LEVEL_UNLOAD.invoker().process(serverLevel);
            }
        });

        // Player join/quit and other player events
        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedInEvent event) -> {
            // The ServerPlayer check keeps client player objects out of the join and quit hooks.
            if (event.getEntity() instanceof ServerPlayer player) {
                PlayerEvent_neoforge.PLAYER_JOIN.invoker().process(player);
            }
        });

        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedOutEvent event) -> {
            if (event.getEntity() instanceof ServerPlayer player) {
                PlayerEvent_neoforge.PLAYER_QUIT.invoker().process(player);
            }
        });

        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerRespawnEvent event) -> {
            if (event.getEntity() instanceof ServerPlayer player) {
                // The third argument is how the old player left: leaving the end changes dimension,
                // any other respawn follows a death.
                PlayerEvent_neoforge.PLAYER_RESPAWN.invoker().process(player, event.isEndConquered(),
                        event.isEndConquered() ? Entity.RemovalReason.CHANGED_DIMENSION : Entity.RemovalReason.KILLED);
            }
        });

        // Passes the dimension keys the player left and arrived at, in that order.
        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerChangedDimensionEvent event) -> {
            if (event.getEntity() instanceof ServerPlayer player) {
                PlayerEvent_neoforge.CHANGE_DIMENSION.invoker().process(player, event.getFrom(), event.getTo());
            }
        });

        NeoForge.EVENT_BUS.addListener((PlayerEvent.Clone event) -> {
            // Ensure both the entity and the original player are ServerPlayer instances
            if (event.getEntity() instanceof ServerPlayer newPlayer && event.getOriginal() instanceof ServerPlayer oldPlayer) {
                // The old player comes first. The flag is true when the clone did not follow a
                // death, e.g. returning from the End passes true and a respawn after dying passes
                // false.
                PlayerEvent_neoforge.PLAYER_CLONE.invoker().process(oldPlayer, newPlayer, !event.isWasDeath());
            }
        });

        // Advancements, crafting, smelting and item pickups; Fabric fires these from mixins.
        NeoForge.EVENT_BUS.addListener((AdvancementEvent.AdvancementEarnEvent event) -> {
            if (event.getEntity() instanceof ServerPlayer player) {
                // Advancements only reach the hook for ServerPlayer earners.
                PlayerEvent_neoforge.PLAYER_ADVANCEMENT.invoker().process(player, event.getAdvancement());
            }
        });

        NeoForge.EVENT_BUS.addListener((PlayerEvent.ItemCraftedEvent event) -> {
            if (event.getEntity() instanceof ServerPlayer player) {
                // Passes the crafted stack and the crafting inventory it came from.
                PlayerEvent_neoforge.CRAFT_ITEM.invoker().process(player, event.getCrafting(), event.getInventory());
            }
        });

        NeoForge.EVENT_BUS.addListener((PlayerEvent.ItemSmeltedEvent event) -> {
            if (event.getEntity() instanceof ServerPlayer player) {
                // Only the smelted result stack is passed.
                PlayerEvent_neoforge.SMELT_ITEM.invoker().process(player, event.getSmelting());
            }
        });

        NeoForge.EVENT_BUS.addListener((ItemEntityPickupEvent.Pre event) -> {
            EventResult result = PlayerEvent_neoforge.PICKUP_ITEM_PRE.invoker().process(
                    event.getPlayer(), event.getItemEntity(), event.getItemEntity().getItem()
            );
            // An interrupting result leaves the item on the ground.
            if (result.interrupts()) {
                // Pickup is denied with TriState.FALSE rather than a cancel. When the hook does
                // not interrupt, the state is left untouched for other listeners and default
                // logic.
                event.setCanPickup(TriState.FALSE);
            }
        });

        // The post hook gets the stack as it was before the pickup.
        NeoForge.EVENT_BUS.addListener((ItemEntityPickupEvent.Post event) ->
                PlayerEvent_neoforge.PICKUP_ITEM_POST.invoker().process(event.getPlayer(), event.getItemEntity(), event.getOriginalStack())
        );

        NeoForge.EVENT_BUS.addListener((AttackEntityEvent event) -> {
            // The level is taken from the attacking player, and the hand is the player's current
            // used-item hand rather than a value from the event.
            EventResult result = PlayerEvent_neoforge.ATTACK_ENTITY.invoker().process(
                    event.getEntity(), event.getEntity().level(), event.getTarget(), event.getEntity().getUsedItemHand(), null
            );
            if (result.interrupts()) {
                event.setCanceled(true);
            }
        });

// Server / Level ticks
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Pre event) ->
                TickEvent_neoforge.SERVER_PRE.invoker().process(event.getServer())
        );
        // Server tick hooks get the server once per tick, before and after the tick body.
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) ->
                TickEvent_neoforge.SERVER_POST.invoker().process(event.getServer())
        );
        // Only ServerLevel ticks fire these hooks; client levels are handled by the client
        // platform's own listener on the same event.
        NeoForge.EVENT_BUS.addListener((LevelTickEvent.Pre event) -> {
            Level level = event.getLevel();
            if (level instanceof ServerLevel serverLevel) {
                TickEvent_neoforge.SERVER_LEVEL_PRE.invoker().process(serverLevel);
            }
        });
        // Post counterpart with the same ServerLevel filter.
        NeoForge.EVENT_BUS.addListener((LevelTickEvent.Post event) -> {
            Level level = event.getLevel();
            if (level instanceof ServerLevel serverLevel) {
                TickEvent_neoforge.SERVER_LEVEL_POST.invoker().process(serverLevel);
            }
        });
        // Unlike the level ticks there is no side filter, so every player this event fires for
        // reaches the hook.
        NeoForge.EVENT_BUS.addListener((PlayerTickEvent.Pre event) ->
                TickEvent_neoforge.PLAYER_PRE.invoker().process(event.getEntity())
        );
        // Post tick passes the same player after its tick has run.
        NeoForge.EVENT_BUS.addListener((PlayerTickEvent.Post event) ->
                TickEvent_neoforge.PLAYER_POST.invoker().process(event.getEntity())
        );
    }
}
