package me.telnero.catoapi.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.command.CatoCommands;
import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.config.annotation.ConfigSync;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.fabric.client.CatoModMenuIntegration;
import me.telnero.catoapi.fabric.command.FabricCommandPlatform;
import me.telnero.catoapi.fabric.config.FabricConfigScreenPlatform;
import me.telnero.catoapi.fabric.event.FabricEventPlatform;
import me.telnero.catoapi.fabric.network.FabricNetworkPlatform;
import me.telnero.catoapi.network.CatoNetwork;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CatoConfigFabricTest {
    static class Settings extends CatoConfig {
        @ConfigField @ConfigSync int radius = 3;
        @ConfigField boolean enabled = true;

        Settings(Path path) {
            super(path.toString());
        }

        @Override
        protected String getCommandName() {
            return "settings";
        }

        @Override
        protected boolean hasConfigScreen() {
            return true;
        }
    }

    @Test
    void fabricConfigSyncsCommandsAndScreens(@TempDir Path dir) throws Exception {
        CatoEnv.setPlatform(() -> true);
        CatoNetwork.setPlatform(new FabricNetworkPlatform());
        CatoCommands.setPlatform(new FabricCommandPlatform());
        CatoEvents.setPlatform(new FabricEventPlatform());
        CatoConfigScreens.setPlatform(new FabricConfigScreenPlatform());
        CatoAPI.init();
        Settings cfg = new Settings(dir.resolve("settings.json"));
        cfg.init();
        assertEquals(3, JsonParser.parseString(Files.readString(dir.resolve("settings.json"))).getAsJsonObject().get("radius").getAsInt());

        MinecraftServer server = new MinecraftServer();
        UUID id = UUID.randomUUID();
        class_3222 steve = new class_3222(server, server.method_30002(), new GameProfile(id, "Steve"));
        steve.permissionLevel = 2;
        server.method_3760().method_14571().add(steve);
        class_310 client = new class_310();
        client.integratedServer = server;
        client.field_1724 = new class_746(new class_638(class_1937.field_25179), new GameProfile(id, "Steve"));
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(steve), null, server);
        assertTrue(cfg.isSyncedByServer());

        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        dispatcher.execute("settings enabled false", steve.method_64396());
        assertFalse(cfg.enabled);
        assertEquals("Successfully updated enabled to false.", steve.received.get(0).getString());

        cfg.registerScreen("mymod");
        var factory = new CatoModMenuIntegration().getProvidedConfigScreenFactories().get("mymod");
        client.method_1507(factory.create(null));
        CatoConfigScreen screen = (CatoConfigScreen) client.field_1755;
        ((class_342) screen.method_25396().get(0)).method_1852("8");
        ((class_4185) screen.method_25396().get(2)).method_25306();
        assertNull(client.field_1755);
        assertEquals(8, JsonParser.parseString(Files.readString(dir.resolve("settings.json"))).getAsJsonObject().get("radius").getAsInt());
    }
}
