/*
 * Starts the Fabric launcher as a server with one mod initializer, feeds it two command lines, and
 * checks the printed replies and which platform singletons were installed.
 */
package launch;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.List;

import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.command.CatoCommands;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.network.CatoNetwork;
import me.telnero.catoapi.platform.CatoPlatform;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;

class FabricLauncherTest {
    public static class Greeter implements ModInitializer {
        @Override
        public void onInitialize() {
            // times is parsed as an integer, so input that is not a number fails before the
            // executor runs.
            CatoCommands.create("hello").intArg("times")
                    .executes((source, times) -> source.method_9226(() -> class_2561.method_43470("Hello x" + times), false))
                    .register();
        }
    }

    @Test
    void serverStartRunsAModCommandWithoutClientPlatforms() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            // "hello 3" succeeds with times 3, while "hello x" fails the integer parse; both
            // replies appear in the captured standard output.
            FabricLauncher.run(new String[]{Greeter.class.getName()}, new BufferedReader(new StringReader("hello 3\nhello x\n")));
        } finally {
            System.setOut(out);
        }
        assertTrue(captured.toString().contains("[Player] Hello x3"));
        assertTrue(captured.toString().contains("[Player] Expected integer"));

        // Without --client the client-only platforms stay null, while the network, command and
        // event platforms are set.
        assertFalse(CatoEnv.isClient());
        assertNotNull(CatoNetwork.getPlatform());
        assertNotNull(CatoCommands.getPlatform());
        assertNotNull(CatoEvents.getPlatform());
        assertNull(CatoClientCommands.getPlatform());
        assertNull(CatoClientEvents.getPlatform());
        assertTrue(CatoPlatform.isFabric());
        // Only catoapi is listed, so the Greeter initializer adds no mod id of its own.
        assertEquals(List.of("catoapi"), List.copyOf(CatoPlatform.getModIds()));
        assertEquals("CatoAPI", CatoPlatform.getMod("catoapi").name());
    }
}
