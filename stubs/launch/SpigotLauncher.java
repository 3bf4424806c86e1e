// Launcher for the Spigot command builder, standing in for a Bukkit server: it creates a server
// with one world, enables the plugin classes named on the command line, logs one player in (an
// operator when --op is above 0), runs each line of standard input as that player's command, and
// disables the plugins at the end of input. What the player is sent is printed.
package launch;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SpigotLauncher {
    public static void main(String[] args) throws Exception {
        run(args, new BufferedReader(new InputStreamReader(System.in)));
    }

    public static void run(String[] args, BufferedReader in) throws Exception {
        Launch launch = Launch.parse(args);
        Server server = new Server();
        Bukkit.setServer(server);
        World world = new World("world");
        server.getWorlds().add(world);

        List<JavaPlugin> plugins = new ArrayList<>();
        for (String className : launch.classes()) plugins.add((JavaPlugin) Launch.construct(className));
        // onLoad is never called; Bukkit calls each plugin's onLoad before enabling any.
        plugins.forEach(JavaPlugin::onEnable);

        Player player = new Player(launch.name(), world);
        player.setOp(launch.op() > 0);
        server.players().add(player);
        for (String line; (line = in.readLine()) != null; ) {
            String command = Launch.command(line);
            if (!command.isEmpty() && !server.getCommandMap().dispatch(player, command)) {
                player.sendMessage("Unknown command. Type \"/help\" for help.");
            }
        }
        server.players().remove(player);
        plugins.forEach(JavaPlugin::onDisable);
    }
}
