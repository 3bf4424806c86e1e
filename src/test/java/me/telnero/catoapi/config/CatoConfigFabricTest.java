/*
 * Runs a Fabric client start with a config mod, checks that the synced field was pushed before the
 * first input line and that the settings command writes a value, then drives the config screen
 * across a server sync and finally reloads from disk after unsyncing.
 */
package me.telnero.catoapi.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import launch.FabricLauncher;
import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.config.annotation.ConfigSync;
import me.telnero.catoapi.fabric.client.CatoModMenuIntegration;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CatoConfigFabricTest {
    @TempDir
    static Path dir;
    static Settings cfg;

    /**
     * radius is marked for server sync; enabled is a Boolean config field without that mark.
     */
    static class Settings extends CatoConfig {
        @ConfigField @ConfigSync int radius = 3;
        @ConfigField Boolean enabled = true;
        boolean syncedFromPacket;

        Settings(Path path) {
            super(path.toString());
        }

        /**
         * This name is the command that the input line "settings enabled false" calls.
         */
        @Override
        protected String getCommandName() {
            return "settings";
        }

        @Override
        protected boolean hasConfigScreen() {
            return true;
        }

        @Override
        protected void onReload() {
            syncedFromPacket |= isSyncedByServer();
        }
    }

    public static class SettingsMod implements ModInitializer {
        @Override
        public void onInitialize() {
            cfg = new Settings(dir.resolve("settings.json"));
            cfg.init();
        }
    }

    @Test
    void fabricConfigSyncsCommandsAndScreens() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        List<Boolean> syncedBeforeLine = new ArrayList<>();
        // Records syncedFromPacket each time a line is requested, so the first entry shows whether
        // the sync arrived before any input was read.
        BufferedReader lines = new BufferedReader(new StringReader("settings enabled false\n")) {
            @Override
            public String readLine() throws IOException {
                syncedBeforeLine.add(cfg.syncedFromPacket);
                return super.readLine();
            }
        };
        try {
            // --op 2 gives Steve an operator level under which the settings command succeeds in
            // this run.
            FabricLauncher.run(new String[]{"--client", "--name", "Steve", "--op", "2", SettingsMod.class.getName()}, lines);
        } finally {
            System.setOut(out);
        }
        assertEquals(3, JsonParser.parseString(Files.readString(dir.resolve("settings.json"))).getAsJsonObject().get("radius").getAsInt());
        assertTrue(syncedBeforeLine.get(0));
        assertFalse(cfg.enabled);
        assertTrue(captured.toString().contains("[Steve] Successfully updated enabled to false."));

        class_310 client = class_310.method_1551();
        // Registers the screen under the id mymod, which CatoModMenuIntegration then returns among
        // its screen factories.
        cfg.registerScreen("mymod");
        var factory = new CatoModMenuIntegration().getProvidedConfigScreenFactories().get("mymod");
        client.method_1507(factory.create(null));
        CatoConfigScreen screen = (CatoConfigScreen) client.field_1755;
        ((class_4185) screen.method_25396().get(1)).method_25306();
        // A server sync of radius 8 arrives while the screen is open, between the clicks on the
        // widgets at index 1 and 2.
        CatoConfig.applyServerSync("settings", JsonParser.parseString("{\"radius\":8}").getAsJsonObject());
        ((class_4185) screen.method_25396().get(2)).method_25306();
        // Clicking the widget at index 2 closed the screen.
        assertNull(client.field_1755);
        JsonObject json = JsonParser.parseString(Files.readString(dir.resolve("settings.json"))).getAsJsonObject();
        // The saved file holds radius 3, not the synced 8, and enabled is true again after the
        // command had set it to false.
        assertEquals(List.of(3, true), List.of(json.get("radius").getAsInt(), json.get("enabled").getAsBoolean()));

        // After unsyncing, load takes enabled straight from the rewritten file.
        CatoConfig.applyServerUnsync("settings");
        Files.writeString(dir.resolve("settings.json"), "{\"radius\":3,\"enabled\":false}");
        cfg.load();
        assertFalse(cfg.enabled);
    }
}
