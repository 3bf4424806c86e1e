/*
 * Drives each Fabric callback that the Fabric event platforms hook. It checks that the matching
 * CatoAPI events fire, in the expected order and with the expected arguments. An interrupt from a
 * CatoAPI listener must come back as the Fabric refusal value or result. The `seen` list, the
 * client, the server and `steve` are shared by every test. Tests that read `seen` clear it first.
 */
package me.telnero.catoapi.fabric.event;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.client.ClientChatEvent;
import me.telnero.catoapi.event.types.client.ClientLifecycleEvent;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent;
import me.telnero.catoapi.event.types.client.ClientSystemMessageEvent;
import me.telnero.catoapi.event.types.client.ClientTooltipEvent;
import me.telnero.catoapi.event.types.common.BlockEvent;
import me.telnero.catoapi.event.types.common.ChatEvent;
import me.telnero.catoapi.event.types.common.EntityEvent;
import me.telnero.catoapi.event.types.common.InteractionEvent;
import me.telnero.catoapi.event.types.common.LifecycleEvent;
import me.telnero.catoapi.event.types.common.PlayerEvent;
import me.telnero.catoapi.event.types.common.TickEvent;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_7471;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricEventPlatformTest {
    static final List<String> seen = new ArrayList<>();
    static final class_310 client = new class_310();
    static final MinecraftServer server = new MinecraftServer();
    static final class_3222 steve = new class_3222(server, server.method_30002(), new GameProfile(UUID.randomUUID(), "Steve"));

    @BeforeAll
    static void boot() {
        // Registered before the platforms are set and before `CatoAPI.init()`. The tests clear
        // `seen` before they read it, so this entry is never asserted.
        ClientLifecycleEvent.CLIENT_SETUP.register(mc -> seen.add("client setup"));
        CatoEvents.setPlatform(new FabricEventPlatform());
        CatoClientEvents.setPlatform(new FabricClientEventPlatform());
        CatoAPI.init();
        // Puts `steve` in the server's player list, so the per-player tick events fire for him in
        // the tick test.
        server.method_3760().method_14571().add(steve);
    }

    @Test
    void allowAndInteractionCallbacksFollowTheHooks() {
        // Interrupts only for blocks below y = 0, so the same call is refused at y = -1 and
        // allowed at y = 1.
        BlockEvent.BREAK.register((level, pos, state, player) -> pos.y() < 0 ? EventResult.interrupt() : EventResult.pass());
        var before = PlayerBlockBreakEvents.BEFORE.invoker();
        assertFalse(before.beforeBlockBreak(server.method_30002(), steve, new class_2338(0, -1, 0), new class_2680(), null));
        assertTrue(before.beforeBlockBreak(server.method_30002(), steve, new class_2338(0, 1, 0), new class_2680(), null));
        class_746 local = new class_746(new class_638(class_1937.field_25179), new GameProfile(UUID.randomUUID(), "Me"));
        // For a `class_746` player the block at y = -1 is still allowed, so that player type does
        // not reach the break hook.
        assertTrue(before.beforeBlockBreak(server.method_30002(), local, new class_2338(0, -1, 0), new class_2680(), null));

        ChatEvent.RECEIVED.register((player, message) -> message.getString().equals("spam") ? EventResult.interrupt() : EventResult.pass());
        // An interrupt turns into `false` from the allow callback, which refuses the message.
        assertFalse(ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(new class_7471(class_2561.method_43470("spam")), steve, null));
        assertTrue(ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(new class_7471(class_2561.method_43470("hi")), steve, null));

        EntityEvent.LIVING_HURT.register((entity, source, amount) -> amount > 5 ? EventResult.interrupt() : EventResult.pass());
        // `LIVING_HURT` follows only `ALLOW_DAMAGE`. The same amount through `ALLOW_DEATH` is
        // still allowed.
        assertFalse(ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(steve, new class_1282(), 6));
        assertTrue(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(steve, new class_1282(), 6));

        // Each interaction listener interrupts only in one chosen case. An interrupt must map to
        // `class_1269.field_5814` and a pass to `class_1269.field_5811`.
        InteractionEvent.RIGHT_CLICK_BLOCK.register((player, hand, pos, face) -> face == class_2350.field_11036 ? EventResult.interrupt() : EventResult.pass());
        InteractionEvent.LEFT_CLICK_BLOCK.register((player, hand, pos, face) -> EventResult.interrupt());
        InteractionEvent.RIGHT_CLICK_ITEM.register((player, hand) -> hand == class_1268.field_5810 ? EventResult.interrupt() : EventResult.pass());
        // Face `field_11036` interrupts, while `field_11033` on the next line passes.
        assertSame(class_1269.field_5814, UseBlockCallback.EVENT.invoker().interact(steve, steve.method_37908(), class_1268.field_5808, new class_3965(new class_2338(1, 2, 3), class_2350.field_11036)));
        assertSame(class_1269.field_5811, UseBlockCallback.EVENT.invoker().interact(steve, steve.method_37908(), class_1268.field_5808, new class_3965(new class_2338(1, 2, 3), class_2350.field_11033)));
        // The left-click listener always interrupts, whatever the face.
        assertSame(class_1269.field_5814, AttackBlockCallback.EVENT.invoker().interact(steve, steve.method_37908(), class_1268.field_5808, new class_2338(0, 0, 0), class_2350.field_11043));
        // Hand `field_5810` interrupts, and hand `field_5808` passes on the next line.
        assertSame(class_1269.field_5814, UseItemCallback.EVENT.invoker().interact(steve, steve.method_37908(), class_1268.field_5810));
        assertSame(class_1269.field_5811, UseItemCallback.EVENT.invoker().interact(steve, steve.method_37908(), class_1268.field_5808));
    }

    @Test
    void serverHooksGetTheValuesInOrder() {
        seen.clear();
        LifecycleEvent.SERVER_BEFORE_START.register(s -> seen.add("before start"));
        LifecycleEvent.SERVER_STARTING.register(s -> seen.add("starting"));
        LifecycleEvent.SERVER_STOPPED.register(s -> seen.add("stopped"));
        PlayerEvent.PLAYER_JOIN.register(p -> seen.add("join " + p.method_7334().getName()));
        PlayerEvent.PLAYER_RESPAWN.register((p, end, reason) -> seen.add("respawn " + end + " " + reason));
        PlayerEvent.PLAYER_CLONE.register((old, now, alive) -> seen.add("clone " + (old == steve) + " " + alive));
        TickEvent.SERVER_PRE.register(s -> seen.add("server pre"));
        TickEvent.PLAYER_PRE.register(p -> {
            if (p == steve) seen.add("player pre");
        });
        TickEvent.PLAYER_POST.register(p -> seen.add("player post"));
        TickEvent.SERVER_POST.register(s -> seen.add("server post"));
        // A single Fabric `SERVER_STARTING` call must fire both "before start" and "starting", in
        // that order.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(steve), null, server);
        class_3222 respawned = new class_3222(server, server.method_30002(), steve.method_7334());
        // This value is set on the old player, and it shows up as the reason text "field_26998" in
        // the respawn event.
        steve.method_31745(class_1297.class_5529.field_26998);
        // The last argument `false` becomes the middle value of the respawn entry.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(steve, respawned, false);
        // `true` becomes `alive`, and `old == steve` holds, which gives "clone true true".
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(steve, respawned, true);
        // Over one start tick and one end tick the list must read server pre, player pre, player
        // post, server post.
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(server);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        assertEquals(List.of("before start", "starting", "join Steve", "respawn false field_26998", "clone true true",
                "server pre", "player pre", "player post", "server post", "stopped"), seen);
    }

    /**
     * Join and tick hooks are called twice: once while `field_1724` is still null and once after
     * it is set. Only the second call of each may produce an entry.
     */
    @Test
    void clientHooksNeedALocalPlayer() {
        seen.clear();
        ClientChatEvent.SEND.register(message -> {
            seen.add("send " + message);
            return EventResult.pass();
        });
        // `comp_920` of the message parameters gives the sender part, so the entry reads "Alex:
        // hi".
        ClientChatEvent.RECEIVED.register((params, message) -> {
            seen.add(params.comp_920().getString() + ": " + message.getString());
            return EventResult.pass();
        });
        ClientSystemMessageEvent.RECEIVED.register(message -> {
            seen.add("system " + message.getString());
            return EventResult.pass();
        });
        ClientPlayerEvent.CLIENT_PLAYER_JOIN.register(p -> seen.add("join"));
        ClientLifecycleEvent.CLIENT_STARTED.register(mc -> seen.add("started"));
        TickEvent.PLAYER_PRE.register(p -> {
            if (p instanceof class_746) seen.add("local tick " + p.method_7334().getName());
        });
        ClientTooltipEvent.ITEM.register((stack, lines) -> lines.add(class_2561.method_43470("extra")));

        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
        ClientSendMessageEvents.CHAT.invoker().onSendChatMessage("hello");
        ClientReceiveMessageEvents.CHAT.invoker().onReceiveChatMessage(class_2561.method_43470("hi"), null, null,
                new class_2556.class_7602(class_2561.method_43470("Alex")), Instant.now());
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(class_2561.method_43470("welcome"), false);
        // No entry is expected here, because `field_1724` has not been set yet.
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, client);
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
        client.field_1724 = new class_746(new class_638(class_1937.field_25179), new GameProfile(UUID.randomUUID(), "Me"));
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, client);
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
        List<class_2561> lines = new ArrayList<>();
        // Listeners add to the tooltip list in place, so the first line is the text the listener
        // added.
        ItemTooltipCallback.EVENT.invoker().getTooltip(new class_1799(class_1802.field_8477, 1), null, null, lines);
        seen.add(lines.get(0).getString());
        assertEquals(List.of("started", "send hello", "Alex: hi", "system welcome", "join", "local tick Me", "extra"), seen);
    }
}
