/*
 * Runs the Spigot launcher with a plugin whose one command takes a world argument, and checks the
 * reply to a known command and to an unknown one.
 */
package launch;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import me.telnero.catoapi.spigot.command.CommandBuilder;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class SpigotLauncherTest {
    public static class Greeter extends JavaPlugin {
        @Override
        public void onEnable() {
            // The executor receives a world object rather than text, so where.getName() prints the
            // name of the world the argument resolved to.
            CommandBuilder.create("hello").worldArg("where").executes((sender, where) -> sender.sendMessage("Hello from " + where.getName())).register();
        }
    }

    @Test
    void pluginCommandRunsFromInput() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            // "bye" is not registered, so the launcher prints the unknown-command reply under the
            // sender name.
            SpigotLauncher.run(new String[]{"--name", "Steve", Greeter.class.getName()}, new BufferedReader(new StringReader("/hello world\nbye\n")));
        } finally {
            System.setOut(out);
        }
        assertTrue(captured.toString().contains("[Steve] Hello from world"));
        assertTrue(captured.toString().contains("[Steve] Unknown command."));
    }
}
