/*
 * Starts the NeoForge launcher in client mode with a mod class that builds a synced config and an
 * optional-argument command, then checks the replies, that a server sync reached the config, and
 * that every platform and metadata lookup is filled in.
 */
package launch;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Path;

import me.telnero.catoapi.command.CatoClientCommands_neoforge;
import me.telnero.catoapi.command.CatoCommands_neoforge;
import me.telnero.catoapi.config.CatoConfig_neoforge;
import me.telnero.catoapi.config.CatoConfigScreens_neoforge;
import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.config.annotation.ConfigSync;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.keybind.CatoKeybinds_neoforge;
import me.telnero.catoapi.network.CatoNetwork_neoforge;
import me.telnero.catoapi.platform.CatoMod;
import me.telnero.catoapi.platform.CatoPlatform_neoforge;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NeoForgeLauncherTest {
    /**
     * Static so the Settings constructor, which runs inside the mod constructor rather than in a
     * test instance, can resolve its file from it.
     */
    @TempDir
    static Path dir;
    static Settings settings;

    static class Settings extends CatoConfig_neoforge {
        @ConfigField @ConfigSync int volume = 5;
        boolean syncedFromPacket;

        Settings() {
            super(dir.resolve("greeter.json").toString());
        }

        @Override
        protected void onReload() {
            // |= keeps the flag true once any reload came from a server sync, so later local
            // reloads cannot clear it.
            syncedFromPacket |= isSyncedByServer();
        }
    }

    @Mod("greeter")
    public static class Greeter {
        public Greeter(IEventBus modBus) {
            settings = new Settings();
            settings.init();
            // The true flag makes who optional: an omitted value reaches the lambda as null and
            // the sender's own name is used instead.
            CatoCommands_neoforge.create("hello").stringArg("who", true)
                    .executes((source, who) -> source.sendSuccess(() -> Component.literal("Hello " + (who != null ? who : source.getTextName())), false))
                    .register();
        }
    }

    @Test
    void clientStartRunsAModCommandAndInstallsEveryPlatform() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            // The first line has a leading slash and no argument, giving "Hello Alex"; the second
            // has no slash and gives "Hello world", so both forms are accepted.
            NeoForgeLauncher.run(new String[]{"--client", "--name", "Alex", Greeter.class.getName()}, new BufferedReader(new StringReader("/hello\nhello world\n")));
        } finally {
            System.setOut(out);
        }
        assertTrue(captured.toString().contains("[Alex] Hello Alex"));
        assertTrue(captured.toString().contains("[Alex] Hello world"));
        // True only if at least one onReload call during the run saw isSyncedByServer return true.
        assertTrue(settings.syncedFromPacket);

        assertTrue(CatoEnv.isClient());
        for (Object platform : new Object[]{CatoNetwork_neoforge.getPlatform(), CatoCommands_neoforge.getPlatform(), CatoEvents.getPlatform(),
                CatoClientCommands_neoforge.getPlatform(), CatoKeybinds_neoforge.getPlatform(), CatoClientEvents.getPlatform(), CatoConfigScreens_neoforge.getPlatform()}) {
            assertNotNull(platform);
        }
        assertTrue(CatoPlatform_neoforge.isNeoForge());
        assertFalse(CatoPlatform_neoforge.isFabric());
        // The config folder is the config directory under the current working directory.
        assertEquals(Path.of("").toAbsolutePath().resolve("config"), CatoPlatform_neoforge.getConfigFolder());
        assertEquals(new CatoMod("catoapi", "CatoAPI", "1.21.2-beta"), CatoPlatform_neoforge.getMod("catoapi"));
        assertTrue(CatoPlatform_neoforge.isModLoaded("greeter"));
        assertEquals("1.21.4", CatoPlatform_neoforge.getMinecraftVersion());
    }
}
