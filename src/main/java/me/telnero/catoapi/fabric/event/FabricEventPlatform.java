/*
 * Bridges Fabric server callbacks to the API's platform-neutral events. init fires SETUP first,
 * then registers one Fabric listener per hook, and each listener forwards its arguments to the
 * matching event invoker. For cancellable hooks, an interrupting EventResult becomes a veto: false
 * for the boolean BEFORE/ALLOW hooks, and class_1269.field_5814 for the callback hooks. Otherwise
 * vanilla handling continues. Lifecycle, connection, respawn, dimension-change, clone and tick
 * hooks only notify, because their results are ignored.
 */
package me.telnero.catoapi.fabric.event;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.platform.EventPlatform;
import me.telnero.catoapi.event.types.common.BlockEvent;
import me.telnero.catoapi.event.types.common.ChatEvent;
import me.telnero.catoapi.event.types.common.EntityEvent;
import me.telnero.catoapi.event.types.common.InteractionEvent;
import me.telnero.catoapi.event.types.common.LifecycleEvent;
import me.telnero.catoapi.event.types.common.PlayerEvent;
import me.telnero.catoapi.event.types.common.TickEvent;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1269;
import net.minecraft.class_3222;

public class FabricEventPlatform implements EventPlatform {

    @Override
    public void init() {
        // 在事件初始化时触发，调用SETUP事件
        LifecycleEvent.SETUP.invoker().process();
        
        // 注册方块破坏事件监听
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            // BREAK takes a class_3222, so only such players are forwarded; any other player falls
            // through and the break is allowed.
            if (player instanceof class_3222 serverPlayer) {
                // BEFORE cancels the break when a listener returns false, so an interrupting
                // result is negated into false.
                return !BlockEvent.BREAK.invoker().process(level, pos, state, serverPlayer).interrupts();
            }
            return true;
        });
        
        // 注册聊天事件监听
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            // ALLOW_CHAT_MESSAGE drops the message when this returns false; listeners get the
            // sender and the message's method_46291 value.
            return !ChatEvent.RECEIVED.invoker().process(sender, message.method_46291()).interrupts();
        });
        
        // 注册实体死亡事件监听
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            // 处理生物死亡事件
            return !EntityEvent.LIVING_DEATH.invoker().process(entity, damageSource).interrupts();
        });
        
        // 注册实体受伤事件监听
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, damageSource, damageAmount) -> {
            // 处理实体受伤检查事件
            return !EntityEvent.LIVING_HURT.invoker().process(entity, damageSource, damageAmount).interrupts();
        });
        
        // 注册方块交互事件监听
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The hit result's method_17777 and method_17780 values are passed on alongside player
            // and hand; the world argument is not forwarded.
            EventResult result = InteractionEvent.RIGHT_CLICK_BLOCK.invoker().process(
                player,
                hand,
                hitResult.method_17777(),
                hitResult.method_17780()
            );
            
            // An interrupt is reported as class_1269.field_5814 and any other outcome as
            // class_1269.field_5811; the item, entity-interaction and attack callbacks below use
            // the same mapping.
            if (result.interrupts()) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
        
        // 注册方块攻击事件监听
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            // Unlike right-click, the position and face arrive directly as callback arguments, so
            // no hit result is unpacked.
            EventResult result = InteractionEvent.LEFT_CLICK_BLOCK.invoker().process(
                player,
                hand,
                pos,
                direction
            );
            
            if (result.interrupts()) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
        
        // 注册物品使用事件监听
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Item use carries only player and hand, since the callback has no target block or
            // entity.
            EventResult result = InteractionEvent.RIGHT_CLICK_ITEM.invoker().process(
                player,
                hand
            );
            
            if (result.interrupts()) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
        
        // 注册实体交互事件监听
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // The argument order differs from the Fabric callback: entity comes before hand, and
            // the hit result is dropped.
            EventResult result = InteractionEvent.INTERACT_ENTITY.invoker().process(
                player,
                entity,
                hand
            );
            
            if (result.interrupts()) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
        
        // 注册服务器生命周期事件监听
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            // One Fabric SERVER_STARTING call fires both API events in this order, so
            // SERVER_BEFORE_START listeners always finish before SERVER_STARTING listeners run.
            LifecycleEvent.SERVER_BEFORE_START.invoker().process(server);
            LifecycleEvent.SERVER_STARTING.invoker().process(server);
        });
        
        // The remaining lifecycle stages map one-to-one onto their same-named API events with the
        // server as the only argument.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            LifecycleEvent.SERVER_STARTED.invoker().process(server);
        });
        
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            LifecycleEvent.SERVER_STOPPING.invoker().process(server);
        });
        
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            LifecycleEvent.SERVER_STOPPED.invoker().process(server);
        });
        
        // 注册服务器级别加载事件监听
        ServerWorldEvents.LOAD.register((server, level) -> {
            // Only the level is forwarded here and on unload; the server argument is dropped.
            LifecycleEvent.SERVER_LEVEL_LOAD.invoker().process(level);
        });
        
        // 注册服务器级别卸载事件监听
        ServerWorldEvents.UNLOAD.register((server, level) -> {
            LifecycleEvent.SERVER_LEVEL_UNLOAD.invoker().process(level);
        });
        
        // 注册玩家加入服务器事件监听
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Join and quit both obtain the player from the connection handler through
            // method_32311.
            class_3222 player = handler.method_32311();
            PlayerEvent.PLAYER_JOIN.invoker().process(player);
        });
        
        // 注册玩家退出服务器事件监听
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.method_32311();
            PlayerEvent.PLAYER_QUIT.invoker().process(player);
        });
        
        // 注册玩家重生事件监听
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // 处理玩家重生事件
            PlayerEvent.PLAYER_RESPAWN.invoker().process(newPlayer, alive, oldPlayer.method_35049());
        });
        
        // 注册玩家世界变更事件监听
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
            // 处理维度变更事件
            PlayerEvent.CHANGE_DIMENSION.invoker().process(player, origin.method_27983(), destination.method_27983());
        });
        
        // 注册玩家数据持久化/恢复事件监听
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // The old instance, the new instance and the alive flag pass unchanged to
            // PLAYER_CLONE.
            PlayerEvent.PLAYER_CLONE.invoker().process(oldPlayer, newPlayer, alive);
        });
        
        // 注册玩家攻击实体事件监听
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // 处理玩家攻击实体事件
            EventResult result = PlayerEvent.ATTACK_ENTITY.invoker().process(player, world, entity, hand, hitResult);
            // Unlike the other interaction hooks, ATTACK_ENTITY receives all five callback values,
            // including world and hit result.
            if (result.interrupts()) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
        
        // 注册服务器刻事件监听
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            // SERVER_PRE fires before any PLAYER_PRE, so server-wide pre-tick work is done before
            // per-player handlers run.
            TickEvent.SERVER_PRE.invoker().process(server);
            
            // 处理所有在线玩家的 PLAYER_PRE 事件
            for (class_3222 player : server.method_3760().method_14571()) {
                // The online list from method_3760().method_14571() is walked every tick; with
                // nobody online, only SERVER_PRE fires.
                TickEvent.PLAYER_PRE.invoker().process(player);
            }
        });
        
        // The order mirrors the start of the tick: every PLAYER_POST runs before SERVER_POST, so
        // per-player events nest inside the server events.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // 处理所有在线玩家的 PLAYER_POST 事件
            for (class_3222 player : server.method_3760().method_14571()) {
                TickEvent.PLAYER_POST.invoker().process(player);
            }
            
            TickEvent.SERVER_POST.invoker().process(server);
        });
        
        // 注册服务器级别刻事件监听
        ServerTickEvents.START_WORLD_TICK.register(level -> {
            // Level tick events fire once per level per tick, independently of the server tick
            // events above.
            TickEvent.SERVER_LEVEL_PRE.invoker().process(level);
        });
        
        ServerTickEvents.END_WORLD_TICK.register(level -> {
            TickEvent.SERVER_LEVEL_POST.invoker().process(level);
        });
    }
}
