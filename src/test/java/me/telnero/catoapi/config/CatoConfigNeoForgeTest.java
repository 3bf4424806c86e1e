/*
 * Checks a NeoForge config end to end: the file it writes, reloads when the file changes on disk,
 * values the server pushes over the network, its commands and its config screen. The `boot` method
 * sets every platform and initialises two `TestConfig` instances before any test runs. All tests
 * share those instances, the temporary directory and one opped player. The sync and screen tests
 * undo their server values before they finish, so the file-based checks still see the local
 * values.
 */
package me.telnero.catoapi.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.command.CatoClientCommands_neoforge;
import me.telnero.catoapi.command.CatoCommands_neoforge;
import me.telnero.catoapi.config.annotation.ConfigCategory;
import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.config.annotation.ConfigSync;
import me.telnero.catoapi.config.packet.ConfigSyncPacket_neoforge;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.neoforge.command.NeoForgeClientCommandPlatform;
import me.telnero.catoapi.neoforge.command.NeoForgeCommandPlatform;
import me.telnero.catoapi.neoforge.config.NeoForgeConfigScreenPlatform;
import me.telnero.catoapi.neoforge.event.NeoForgeClientEventPlatform;
import me.telnero.catoapi.neoforge.event.NeoForgeEventPlatform;
import me.telnero.catoapi.neoforge.network.NeoForgeNetworkPlatform;
import me.telnero.catoapi.network.CatoNetwork_neoforge;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CatoConfigNeoForgeTest {
    enum Mode { EASY, HARD }

    record Point(int x, int y) {
    }

    /**
     * Config under test with every kind of field the serializer handles: enum, list, map, record,
     * and a boxed Boolean in a category. The constructor arguments choose the command name and
     * whether the command is a client command.
     */
    static class TestConfig extends CatoConfig_neoforge {
        @ConfigField @ConfigSync int volume = 5;
        @ConfigField @ConfigSync String motd = "hello";
        @ConfigField Mode mode = Mode.EASY;
        @ConfigField List<String> names = new ArrayList<>(List.of("a"));
        @ConfigField Map<String, Integer> limits = new LinkedHashMap<>(Map.of("x", 1));
        @ConfigField Point spawn = new Point(1, 2);
        /**
         * The `display` category nests this field in the JSON, and the file test reads it back as
         * `display.hud`, with the category prefix removed from the key.
         */
        @ConfigField @ConfigCategory("display") Boolean display_hud = true;
        int reloads;
        final String command;
        final boolean client;

        TestConfig(Path path, String command, boolean client) {
            super(path.toString());
            this.command = command;
            this.client = client;
        }

        /**
         * Raises the counter on each reload, so the file test can tell that a reload ran after the
         * file was edited.
         */
        @Override
        protected void onReload() {
            reloads++;
        }

        @Override
        protected String getCommandName() {
            return command;
        }

        @Override
        protected boolean isClientCommand() {
            return client;
        }

        @Override
        protected boolean hasConfigScreen() {
            return true;
        }
    }

    @TempDir
    static Path dir;
    static final MinecraftServer server = new MinecraftServer();
    static final UUID id = UUID.randomUUID();
    /**
     * A single player serves as the command sender, the sync target and the logged-in player in
     * every test.
     */
    static final ServerPlayer op = new ServerPlayer(server, server.overworld(), new GameProfile(id, "Op"));
    static final Minecraft mc = new Minecraft();
    static TestConfig cfg;
    static TestConfig clientCfg;

    /**
     * Order matters: each platform must be set before `CatoAPI_neoforge.init()` and before the
     * configs call `init`, so their registrations reach the NeoForge buses.
     */
    @BeforeAll
    static void boot() {
        // as CatoAPINeoForge does on a client
        CatoEnv.setPlatform(() -> true);
        // This bus is built with the `IModBusEvent` marker type, so it stands in for the mod bus
        // that the network platform listens on.
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        CatoNetwork_neoforge.setPlatform(new NeoForgeNetworkPlatform(modBus));
        CatoCommands_neoforge.setPlatform(new NeoForgeCommandPlatform());
        CatoEvents.setPlatform(new NeoForgeEventPlatform());
        CatoClientCommands_neoforge.setPlatform(new NeoForgeClientCommandPlatform());
        CatoClientEvents.setPlatform(new NeoForgeClientEventPlatform());
        CatoConfigScreens_neoforge.setPlatform(new NeoForgeConfigScreenPlatform());
        CatoAPI_neoforge.init();

        // Lives under a `config` subfolder, which does not exist yet, so `init` must create the
        // folders as well as write the defaults.
        cfg = new TestConfig(dir.resolve("config/testsync.json"), "testcfg", false);
        cfg.init();
        clientCfg = new TestConfig(dir.resolve("clientcfg.json"), "clientcfg", true);
        clientCfg.init();
        // Posted only after both configs are initialised.
        modBus.post(new RegisterPayloadHandlersEvent());
        // The command test runs server commands as this player, so it is given level 2.
        op.permissionLevel = 2;
        server.getPlayerList().getPlayers().add(op);
        mc.singleplayerServer = server;
        mc.player = new LocalPlayer(new ClientLevel(Level.OVERWORLD), new GameProfile(id, "Op"));
    }

    /**
     * Reads a file under the temporary directory and parses it as a JSON object.
     */
    static JsonObject file(String name) throws Exception {
        return JsonParser.parseString(Files.readString(dir.resolve(name))).getAsJsonObject();
    }

    /**
     * Needs `cfg` still at its defaults. After the edit it waits up to 50 × 100 ms = 5 s for a
     * background reload.
     */
    @Test
    void filesAreWrittenReloadedAndSaved() throws Exception {
        JsonObject json = file("config/testsync.json");
        assertEquals(5, json.get("volume").getAsInt());
        assertTrue(json.getAsJsonObject("display").get("hud").getAsBoolean());
        // Only `volume` is a primitive `int`. `display_hud` is a boxed `Boolean`, so the lookup
        // must match the exact declared type.
        assertEquals(List.of("volume"), cfg.getElements(int.class));
        assertEquals(cfg.spawn, cfg.get("spawn"));
        assertNull(cfg.get("reloads"));

        // Edits the JSON text directly: volume 5→9, EASY→HARD and hud true→false. Each replacement
        // relies on the compact form that `JsonObject.toString` prints.
        Files.writeString(dir.resolve("config/testsync.json"), json.toString().replace("\"volume\":5", "\"volume\":9").replace("EASY", "HARD").replace("\"hud\":true", "\"hud\":false"));
        // Moves the modification time 5000 ms ahead, so the timestamp is sure to differ from the
        // write that `init` made.
        Files.setLastModifiedTime(dir.resolve("config/testsync.json"), java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 5000));
        int before = cfg.reloads;
        for (int i = 0; i < 50 && cfg.volume != 9; i++) Thread.sleep(100);
        assertEquals(9, cfg.volume);
        assertEquals(Mode.HARD, cfg.mode);
        assertFalse(cfg.display_hud);
        assertTrue(cfg.reloads > before);

        // `set` must write the file at once, since the next line reads the file without waiting.
        cfg.set("motd", "welcome");
        assertEquals("welcome", file("config/testsync.json").get("motd").getAsString());
        // The record and the list were not in the edited text, and they keep their values through
        // the reload.
        assertEquals(new Point(1, 2), cfg.spawn);
        assertEquals(List.of("a"), cfg.names);
    }

    /**
     * Sync starts once the server has started and the player has logged in. It ends either on a
     * null payload or when the client logs out, and both paths must restore the player's own local
     * value.
     */
    @Test
    void syncedFieldsFollowTheServerUntilLeaving() {
        int local = cfg.volume;
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(op));
        assertTrue(cfg.isSyncedByServer());
        // from here on the client plays on another server
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent(server));
        // Both fields are marked `@ConfigSync`, so a single packet replaces both in memory.
        CatoNetwork_neoforge.sendToPlayer(op, new ConfigSyncPacket_neoforge("testsync", "{\"volume\":42,\"motd\":\"server\"}"));
        assertEquals(42, cfg.volume);
        assertEquals("server", cfg.motd);
        // A null JSON payload means unsync: the flag clears and `volume` goes back to the value
        // saved before syncing.
        CatoNetwork_neoforge.sendToPlayer(op, new ConfigSyncPacket_neoforge("testsync", null));
        assertFalse(cfg.isSyncedByServer());
        assertEquals(local, cfg.volume);

        CatoNetwork_neoforge.sendToPlayer(op, new ConfigSyncPacket_neoforge("testsync", "{\"volume\":43}"));
        assertEquals(43, cfg.volume);
        // Logging out also ends the sync, so 43 gives way to the local value without an unsync
        // packet.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(mc.player));
        assertEquals(local, cfg.volume);
    }

    /**
     * The server command tree gets only `testcfg`, and the client command tree gets only
     * `clientcfg`, based on `isClientCommand`. Feedback is read from each recipient's message list
     * in the order it arrived.
     */
    @Test
    void commandsReadAndSetFields() throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        dispatcher.execute("testcfg mode HARD", op.createCommandSourceStack());
        dispatcher.execute("testcfg mode", op.createCommandSourceStack());
        // "lots" cannot become an int, so the third message is an error. The test accepts either
        // of two error wordings.
        dispatcher.execute("testcfg volume lots", op.createCommandSourceStack());
        assertEquals(Mode.HARD, cfg.mode);
        assertEquals("Successfully updated mode to HARD.", op.received.get(0).getString());
        assertEquals("The current value of mode is HARD.", op.received.get(1).getString());
        assertTrue(op.received.get(2).getString().startsWith("An error occurred") || op.received.get(2).getString().startsWith("The entered value"));

        CommandDispatcher<CommandSourceStack> clientDispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientDispatcher));
        // The client command runs with permission level 0 and replies through `mc.player`, not
        // through a server player.
        clientDispatcher.execute("clientcfg volume 12", new CommandSourceStack(null, null, null, mc.player, 0, "Op"));
        assertEquals(12, clientCfg.volume);
        assertEquals("Successfully updated volume to 12.", mc.player.shown.get(0).getString());
    }

    /**
     * Widgets follow the field declaration order: row 0 is `volume`, row 4 opens the `limits`
     * editor, row 6 toggles the hud, and row 7 saves and closes.
     */
    @Test
    void screenEditsReachTheFile() throws Exception {
        ModContainer container = new ModContainer("testmod", "Test Mod", "1.0");
        ModList.get().add(container);
        // Attaches an `IConfigScreenFactory` extension to the container registered just above, and
        // the next line looks that extension up.
        clientCfg.registerScreen("testmod");
        mc.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null));
        CatoConfigScreen_neoforge screen = (CatoConfigScreen_neoforge) mc.screen;
        List<AbstractWidget> rows = screen.children();
        ((EditBox) rows.get(0)).setValue("77");
        ((Button) rows.get(6)).onPress();
        ((Button) rows.get(4)).onPress();
        // Pressing row 4 replaced the current screen with the map editor. Pressing its child 0
        // must bring back the same config screen object, with the unsaved "77" still in it.
        CatoMapEditScreen_neoforge mapScreen = (CatoMapEditScreen_neoforge) mc.screen;
        ((Button) mapScreen.children().get(2)).onPress();
        ((EditBox) mapScreen.children().get(7)).setValue("3");
        ((Button) mapScreen.children().get(0)).onPress();
        assertSame(screen, mc.screen);
        assertEquals("77", ((EditBox) screen.children().get(0)).getValue());
        // Syncs `motd` from the server before saving, to show that a value from the server does
        // not reach the file when the screen saves.
        CatoConfig_neoforge.applyServerSync("clientcfg", JsonParser.parseString("{\"motd\":\"server\"}").getAsJsonObject());
        ((Button) screen.children().get(7)).onPress();
        assertNull(mc.screen);

        JsonObject json = file("clientcfg.json");
        // Called after the file has been read, so `clientCfg` does not keep server values into
        // later tests.
        CatoConfig_neoforge.applyServerUnsync("clientcfg");
        assertEquals("hello", json.get("motd").getAsString());
        assertEquals(77, json.get("volume").getAsInt());
        assertFalse(json.getAsJsonObject("display").get("hud").getAsBoolean());
        assertEquals(3, json.getAsJsonObject("limits").get("Key").getAsInt());
        // The new entry "Key"=3, added through the map editor, sits next to the default "x"=1.
        assertEquals(Map.of("x", 1, "Key", 3), clientCfg.limits);
    }
}
