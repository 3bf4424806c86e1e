/*
 * Checks that CatoAPI's hook registries are driven by NeoForge's event bus. The static boot step
 * registers the setup hooks, installs the common and client event platforms and calls init twice.
 * Each test then registers hooks, posts NeoForge events straight onto NeoForge.EVENT_BUS, and
 * checks either the event's cancel state or the values its hooks recorded. The fixtures are static
 * and shared across tests, and hooks are never unregistered, so a hook added in one test stays
 * live for later ones. Each test therefore records into its own local list so that other tests'
 * hooks cannot change its expectations.
 */
package me.telnero.catoapi.neoforge.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.client.ClientChatEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientGuiEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientLifecycleEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientRawInputEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientSystemMessageEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientTickEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientTooltipEvent_neoforge;
import me.telnero.catoapi.event.types.common.BlockEvent_neoforge;
import me.telnero.catoapi.event.types.common.ChatEvent_neoforge;
import me.telnero.catoapi.event.types.common.EntityEvent_neoforge;
import me.telnero.catoapi.event.types.common.InteractionEvent_neoforge;
import me.telnero.catoapi.event.types.common.LifecycleEvent_neoforge;
import me.telnero.catoapi.event.types.common.PlayerEvent_neoforge;
import me.telnero.catoapi.event.types.common.TickEvent_neoforge;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.client.event.ClientChatEvent;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NeoForgeEventPlatformTest {
    /**
     * Written only by the two setup hooks registered in boot, so its contents show how many times
     * each setup hook fired and in what order.
     */
    static final List<String> calls = new ArrayList<>();
    /**
     * Created at class load and compared by identity in the client-tick hook, so the platform must
     * hand the hooks this same instance. The scroll and click checks also read the mouse position
     * set on it.
     */
    static final Minecraft client = new Minecraft();
    static final MinecraftServer server = new MinecraftServer();
    /**
     * The server-side hooks that accept only server players receive this player. localPlayer is
     * the non-server player used to show that such events skip those hooks.
     */
    static final ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "Alex"));
    static final ClientLevel clientLevel = new ClientLevel(Level.OVERWORLD);
    static final LocalPlayer localPlayer = new LocalPlayer(clientLevel, new GameProfile(UUID.randomUUID(), "Me"));

    @BeforeAll
    static void boot() {
        LifecycleEvent_neoforge.SETUP.register(() -> calls.add("setup"));
        ClientLifecycleEvent_neoforge.CLIENT_SETUP.register(mc -> calls.add("client_setup"));
        CatoEvents.setPlatform(new NeoForgeEventPlatform());
        CatoClientEvents.setPlatform(new NeoForgeClientEventPlatform());
        CatoAPI_neoforge.init();
        CatoAPI_neoforge.init();
    }

    /**
     * Returns the posted event itself, and the generic type keeps its concrete class. This lets
     * callers read results that hooks wrote into it, such as canPickup on
     * ItemEntityPickupEvent.Pre.
     */
    private static <T extends Event> T post(T event) {
        return NeoForge.EVENT_BUS.post(event);
    }

    /**
     * The cast means only cancellable events may be passed; any other event fails with
     * ClassCastException rather than returning false.
     */
    private static boolean canceled(Event event) {
        return ((ICancellableEvent) post(event)).isCanceled();
    }

    @Test
    void setupFiresOnceDuringInit() {
        // Exactly one of each, even though init ran twice in boot.
        assertEquals(1, calls.stream().filter("setup"::equals).count());
        assertEquals(1, calls.stream().filter("client_setup"::equals).count());
        // The common setup must fire before the client setup.
        assertTrue(calls.indexOf("setup") < calls.indexOf("client_setup"));
    }

    @Test
    void interruptingHooksCancelTheNeoForgeEvent() {
        List<Object> seen = new ArrayList<>();
        BlockEvent_neoforge.BREAK.register((level, pos, state, p) -> {
            seen.add(pos);
            // Only negative Y interrupts, so the break at y -5 is canceled and the break at y 5 is
            // not.
            return pos.getY() < 0 ? EventResult.interrupt() : EventResult.pass();
        });
        BlockState stone = new BlockState();
        assertTrue(canceled(new BlockEvent.BreakEvent(server.overworld(), new BlockPos(0, -5, 0), stone, player)));
        assertFalse(canceled(new BlockEvent.BreakEvent(server.overworld(), new BlockPos(0, 5, 0), stone, player)));
        // a break by a player that is not a ServerPlayer skips the hook
        assertFalse(canceled(new BlockEvent.BreakEvent(clientLevel, new BlockPos(0, -5, 0), stone, localPlayer)));
        // Only two positions were recorded, which proves the third break, by localPlayer, never
        // reached the hook.
        assertEquals(List.of(new BlockPos(0, -5, 0), new BlockPos(0, 5, 0)), seen);

        // Any message whose text contains "spam" interrupts, so "spam!" is canceled and "hi" is
        // not.
        ChatEvent_neoforge.RECEIVED.register((p, msg) -> msg.getString().contains("spam") ? EventResult.interrupt() : EventResult.pass());
        assertTrue(canceled(new ServerChatEvent(player, Component.literal("spam!"))));
        assertFalse(canceled(new ServerChatEvent(player, Component.literal("hi"))));

        // LIVING_DEATH interrupts only for the "void" source. LIVING_HURT interrupts above 10, so
        // the fall damage of 12 is canceled.
        EntityEvent_neoforge.LIVING_DEATH.register((e, src) -> src.msgId().equals("void") ? EventResult.interrupt() : EventResult.pass());
        EntityEvent_neoforge.LIVING_HURT.register((e, src, amount) -> amount > 10 ? EventResult.interrupt() : EventResult.pass());
        assertTrue(canceled(new LivingDeathEvent(player, new DamageSource("void"))));
        assertFalse(canceled(new LivingDeathEvent(player, new DamageSource("fall"))));
        assertTrue(canceled(new LivingIncomingDamageEvent(player, new DamageSource("fall"), 12)));

        InteractionEvent_neoforge.RIGHT_CLICK_BLOCK.register((p, hand, pos, face) -> face == Direction.UP ? EventResult.interrupt() : EventResult.pass());
        InteractionEvent_neoforge.LEFT_CLICK_BLOCK.register((p, hand, pos, face) -> EventResult.interrupt());
        InteractionEvent_neoforge.RIGHT_CLICK_ITEM.register((p, hand) -> hand == InteractionHand.OFF_HAND ? EventResult.interrupt() : EventResult.pass());
        InteractionEvent_neoforge.INTERACT_ENTITY.register((p, target, hand) -> target == localPlayer ? EventResult.interrupt() : EventResult.pass());
        assertTrue(canceled(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, BlockPos.containing(1, 2, 3), Direction.UP)));
        // A null face is not UP, so the hook passes and the event stays uncanceled.
        assertFalse(canceled(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, BlockPos.containing(1, 2, 3), null)));
        assertTrue(canceled(new PlayerInteractEvent.LeftClickBlock(player, InteractionHand.MAIN_HAND, BlockPos.containing(1, 2, 3), Direction.DOWN)));
        assertTrue(canceled(new PlayerInteractEvent.RightClickItem(player, InteractionHand.OFF_HAND)));
        assertFalse(canceled(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND)));
        // The target is compared by identity with localPlayer, so this entity interaction is
        // canceled.
        assertTrue(canceled(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, localPlayer)));

        List<Object> attacks = new ArrayList<>();
        // AttackEntityEvent is built from just the player and the target. The hook must still
        // receive a level and a hand, and the assertion expects the overworld and MAIN_HAND.
        PlayerEvent_neoforge.ATTACK_ENTITY.register((p, level, target, hand, hit) -> {
            attacks.add(level);
            attacks.add(hand);
            return EventResult.interrupt();
        });
        assertTrue(canceled(new AttackEntityEvent(player, localPlayer)));
        assertEquals(List.of(server.overworld(), InteractionHand.MAIN_HAND), attacks);

        PlayerEvent_neoforge.PICKUP_ITEM_PRE.register((p, entity, stack) -> stack.getItem() == Items.STONE ? EventResult.interrupt() : EventResult.pass());
        ItemEntityPickupEvent.Pre stonePickup = post(new ItemEntityPickupEvent.Pre(player, new ItemEntity(server.overworld(), new ItemStack(Items.STONE, 1))));
        // Pickup is not canceled through the cancel flag. An interrupt shows up as canPickup
        // FALSE, while a pass for the diamond leaves it DEFAULT.
        assertEquals(TriState.FALSE, stonePickup.canPickup());
        ItemEntityPickupEvent.Pre gemPickup = post(new ItemEntityPickupEvent.Pre(player, new ItemEntity(server.overworld(), new ItemStack(Items.DIAMOND, 1))));
        assertEquals(TriState.DEFAULT, gemPickup.canPickup());

        // Messages starting with "/" interrupt, so "/secret" is canceled and "hello" is not.
        ClientChatEvent_neoforge.SEND.register(msg -> msg.startsWith("/") ? EventResult.interrupt() : EventResult.pass());
        assertTrue(canceled(new ClientChatEvent("/secret")));
        assertFalse(canceled(new ClientChatEvent("hello")));

        ClientGuiEvent_neoforge.INIT_SCREEN.register(screen -> EventResult.interrupt());
        // INIT_SCREEN interrupts every screen, so the Opening event for this anonymous Screen is
        // canceled.
        assertTrue(canceled(new ScreenEvent.Opening(new Screen(Component.literal("t")) {
        })));
    }

    @Test
    void serverSideHooksGetTheValuesHandedOver() {
        List<Object> seen = new ArrayList<>();
        // These hooks append in call order, so the expected list below also checks which events
        // were delivered and which were skipped.
        LifecycleEvent_neoforge.SERVER_STARTED.register(s -> seen.add("started"));
        LifecycleEvent_neoforge.SERVER_STOPPING.register(s -> seen.add("stopping"));
        LifecycleEvent_neoforge.SERVER_LEVEL_LOAD.register(level -> seen.add("load " + level.dimension().location()));
        LifecycleEvent_neoforge.SERVER_LEVEL_UNLOAD.register(level -> seen.add("unload"));
        post(new ServerStartedEvent(server));
        post(new LevelEvent.Load(server.getLevel(Level.NETHER)));
        // Load and unload of the client level must not reach the server-level hooks. The expected
        // list has one load entry, for the nether, and no "unload" entry.
        post(new LevelEvent.Load(clientLevel));
        post(new LevelEvent.Unload(clientLevel));
        post(new ServerStoppingEvent(server));
        assertEquals(List.of("started", "load minecraft:the_nether", "stopping"), seen);

        seen.clear();
        PlayerEvent_neoforge.PLAYER_JOIN.register(p -> seen.add("join " + p.getGameProfile().getName()));
        PlayerEvent_neoforge.PLAYER_QUIT.register(p -> seen.add("quit"));
        PlayerEvent_neoforge.PLAYER_RESPAWN.register((p, end, reason) -> seen.add("respawn " + end + " " + reason));
        PlayerEvent_neoforge.CHANGE_DIMENSION.register((p, from, to) -> seen.add(from.location().getPath() + ">" + to.location().getPath()));
        PlayerEvent_neoforge.PLAYER_CLONE.register((old, now, won) -> seen.add("clone " + (old == player) + " " + won));
        PlayerEvent_neoforge.PLAYER_ADVANCEMENT.register((p, adv) -> seen.add("adv " + adv.id()));
        PlayerEvent_neoforge.CRAFT_ITEM.register((p, stack, grid) -> seen.add("craft " + stack.getCount()));
        PlayerEvent_neoforge.SMELT_ITEM.register((p, stack) -> seen.add("smelt " + stack.getCount()));
        PlayerEvent_neoforge.PICKUP_ITEM_POST.register((p, entity, stack) -> seen.add("picked " + stack.getCount()));
        // Shares player's profile but is a distinct object, so the clone hook's old == player test
        // can tell which argument arrives as the old player.
        ServerPlayer respawned = new ServerPlayer(server, server.overworld(), player.getGameProfile());
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        // Log-in of a non-server player must not reach PLAYER_JOIN; only "join Alex" is expected.
        post(new PlayerEvent.PlayerLoggedInEvent(localPlayer));
        // The hook is expected to receive true together with the reason CHANGED_DIMENSION for this
        // respawn.
        post(new PlayerEvent.PlayerRespawnEvent(respawned, true));
        post(new PlayerEvent.PlayerChangedDimensionEvent(player, Level.OVERWORLD, Level.END));
        // The event lists respawned first and player second, yet the hook gets player as its old
        // argument. The event's true flag arrives as false, giving "clone true false".
        post(new PlayerEvent.Clone(respawned, player, true));
        post(new AdvancementEvent.AdvancementEarnEvent(player, new AdvancementHolder(ResourceLocation.parse("story/root"))));
        post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(Items.STONE, 4), new Container() {
        }));
        post(new PlayerEvent.ItemSmeltedEvent(player, new ItemStack(Items.STONE, 3)));
        // A craft by localPlayer is skipped, so "craft 9" never appears.
        post(new PlayerEvent.ItemCraftedEvent(localPlayer, new ItemStack(Items.STONE, 9), null));
        // The hook receives the separately passed stack of 2, not the item entity's empty stack.
        post(new ItemEntityPickupEvent.Post(player, new ItemEntity(server.overworld(), ItemStack.EMPTY), new ItemStack(Items.STONE, 2)));
        post(new PlayerEvent.PlayerLoggedOutEvent(player));
        // The entries follow posting order, with the two localPlayer events missing.
        assertEquals(List.of("join Alex", "respawn true CHANGED_DIMENSION", "overworld>the_end", "clone true false",
                "adv minecraft:story/root", "craft 4", "smelt 3", "picked 2", "quit"), seen);

        seen.clear();
        TickEvent_neoforge.SERVER_PRE.register(s -> seen.add("server pre"));
        TickEvent_neoforge.SERVER_POST.register(s -> seen.add("server post"));
        TickEvent_neoforge.SERVER_LEVEL_PRE.register(l -> seen.add("level pre"));
        TickEvent_neoforge.SERVER_LEVEL_POST.register(l -> seen.add("level post"));
        TickEvent_neoforge.PLAYER_PRE.register(p -> seen.add("player pre " + p.getGameProfile().getName()));
        TickEvent_neoforge.PLAYER_POST.register(p -> seen.add("player post"));
        post(new ServerTickEvent.Pre(server));
        post(new LevelTickEvent.Pre(server.overworld()));
        // A client-level tick is skipped by the server-level hooks.
        post(new LevelTickEvent.Pre(clientLevel));
        // Unlike join and craft, the player tick hook accepts the local player, which yields
        // "player pre Me".
        post(new PlayerTickEvent.Pre(localPlayer));
        post(new PlayerTickEvent.Post(player));
        post(new LevelTickEvent.Post(server.overworld()));
        post(new ServerTickEvent.Post(server));
        // Pre and post entries for server, level and player must each appear once, in posting
        // order.
        assertEquals(List.of("server pre", "level pre", "player pre Me", "player post", "level post", "server post"), seen);
    }

    @Test
    void clientSideHooksGetTheValuesHandedOver() {
        List<Object> seen = new ArrayList<>();
        ClientChatEvent_neoforge.RECEIVED.register((type, msg) -> {
            // The chat type's name and the message text are joined as "name: text".
            seen.add(type.name().getString() + ": " + msg.getString());
            return EventResult.pass();
        });
        ClientSystemMessageEvent_neoforge.RECEIVED.register(msg -> {
            seen.add("system " + msg.getString());
            return EventResult.interrupt();
        });
        assertFalse(canceled(new ClientChatReceivedEvent(new ChatType.Bound(Component.literal("Alex")), Component.literal("hi"))));
        // With no bound chat type the message goes to the system-message hook, which interrupts,
        // so the event is canceled. The chat hook adds no entry for "welcome".
        assertTrue(canceled(new ClientChatReceivedEvent(null, Component.literal("welcome"))));

        GuiGraphics graphics = new GuiGraphics();
        ClientGuiEvent_neoforge.RENDER_HUD.register((g, delta) -> seen.add(g == graphics ? "hud" : "other"));
        // Both phases are posted, but only one "hud" entry is expected, so just one of them
        // reaches RENDER_HUD. The hook checks that it receives this same graphics instance.
        post(new RenderGuiEvent.Pre(graphics, null));
        post(new RenderGuiEvent.Post(graphics, null));

        ClientPlayerEvent_neoforge.CLIENT_PLAYER_JOIN.register(p -> seen.add("join " + p.getGameProfile().getName()));
        ClientPlayerEvent_neoforge.CLIENT_PLAYER_QUIT.register(p -> seen.add("quit"));
        post(new ClientPlayerNetworkEvent.LoggingIn(localPlayer));
        // Logging out with a null player adds no "quit" entry, so the quit hook is not called in
        // that case.
        post(new ClientPlayerNetworkEvent.LoggingOut(null));

        // Both client tick events are built without an argument; the hook must still receive the
        // shared client instance.
        ClientTickEvent_neoforge.CLIENT_PRE.register(mc -> seen.add(mc == client ? "tick pre" : "?"));
        ClientTickEvent_neoforge.CLIENT_POST.register(mc -> seen.add("tick post"));
        ClientTickEvent_neoforge.CLIENT_LEVEL_PRE.register(level -> seen.add("level pre"));
        ClientTickEvent_neoforge.CLIENT_LEVEL_POST.register(level -> seen.add("level post"));
        post(new ClientTickEvent.Pre());
        post(new LevelTickEvent.Pre(clientLevel));
        // The server overworld's tick is skipped by the client-level hooks, so only the two
        // clientLevel ticks add entries.
        post(new LevelTickEvent.Post(server.overworld()));
        post(new LevelTickEvent.Post(clientLevel));
        post(new ClientTickEvent.Post());

        // The hook appends to the same list the event was built with. That is why the first entry
        // of lines reads "extra" after posting.
        ClientTooltipEvent_neoforge.ITEM.register((stack, lines) -> lines.add(Component.literal("extra")));
        List<Component> lines = new ArrayList<>();
        post(new ItemTooltipEvent(new ItemStack(Items.DIAMOND, 1), lines));
        seen.add("tooltip " + lines.get(0).getString());

        // window 854x480 at GUI scale 2: pixel 800,100 is GUI 400,50
        client.mouseHandler.xpos = 800;
        // The scroll and click hooks are expected to report 400.0,50.0, not these raw pixel
        // values.
        client.mouseHandler.ypos = 100;
        ClientRawInputEvent_neoforge.MOUSE_SCROLLED.register((mc, x, y, h, v) -> {
            seen.add("scroll " + x + "," + y + " " + v);
            return EventResult.interrupt();
        });
        ClientRawInputEvent_neoforge.MOUSE_CLICKED_PRE.register((mc, x, y, button) -> {
            seen.add("click pre " + x + "," + y + " " + button);
            return EventResult.pass();
        });
        ClientRawInputEvent_neoforge.MOUSE_CLICKED_POST.register((mc, x, y, button) -> seen.add("click post " + button));
        // The interrupting scroll hook cancels the event, and the vertical value -1 reaches the
        // hook as -1.0.
        assertTrue(canceled(new InputEvent.MouseScrollingEvent(0, -1, 800, 100)));
        assertFalse(canceled(new InputEvent.MouseButton.Pre(1, 1)));
        // Only one "click pre" entry is expected, so this Pre event with both values 0 adds
        // nothing.
        post(new InputEvent.MouseButton.Pre(0, 0));
        post(new InputEvent.MouseButton.Post(1, 1));
        // Likewise only "click post 1" is expected, so this second Post event adds no entry.
        post(new InputEvent.MouseButton.Post(1, 0));

        // One list covers every client hook in the order the events were posted.
        assertEquals(List.of("Alex: hi", "system welcome", "hud", "join Me", "tick pre", "level pre", "level post", "tick post",
                "tooltip extra", "scroll 400.0,50.0 -1.0", "click pre 400.0,50.0 1", "click post 1"), seen);
    }
}
