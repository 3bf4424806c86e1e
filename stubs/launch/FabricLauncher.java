// Launcher for the Fabric variant, standing in for the game and Fabric Loader: it sets the side,
// runs the main entrypoints of the fabric.mod.json files on the class path and of the classes named
// on the command line, starts the server, logs one player in, runs each line of standard input as
// that player's command (client commands first with --client) followed by one tick, and stops at
// the end of input. What the player and the console are sent is printed.
package launch;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public class FabricLauncher {
    public static void main(String[] args) throws Exception {
        run(args, new BufferedReader(new InputStreamReader(System.in)));
    }

    public static void run(String[] args, BufferedReader in) throws Exception {
        Launch launch = Launch.parse(args);
        FabricLoader loader = FabricLoader.getInstance();
        loader.environmentType = launch.client() ? EnvType.CLIENT : EnvType.SERVER;
        MinecraftServer server = new MinecraftServer();
        class_310 mc = launch.client() ? new class_310() : null;
        if (mc != null) mc.integratedServer = server;

        List<ModInitializer> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(FabricLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject json = JsonParser.parseString(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The name is read as required here, whereas Fabric Loader lets a mod leave it out and
            // falls back to the id.
            loader.mods.add(new ModContainer(new ModContainer.ModMetadata(json.get("id").getAsString(), json.get("name").getAsString(),
                    new ModContainer.Version(json.get("version").getAsString()))));
            JsonObject points = json.getAsJsonObject("entrypoints");
            if (points != null && points.has("main")) {
                // Each main entry is taken as a plain class name and built by its no-argument
                // constructor; Fabric Loader also accepts objects with an adapter and value, and
                // method or field references.
                for (JsonElement entry : points.getAsJsonArray("main")) entrypoints.add((ModInitializer) Launch.construct(entry.getAsString()));
            }
        }
        for (String className : launch.classes()) entrypoints.add((ModInitializer) Launch.construct(className));
        for (ModInitializer entrypoint : entrypoints) entrypoint.onInitialize();

        CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
        // Registry access and environment are passed as null, where Fabric API hands real values.
        CommandRegistrationCallback.EVENT.invoker().register(commands, null, null);
        CommandDispatcher<FabricClientCommandSource> clientCommands = new CommandDispatcher<>();
        if (mc != null) ClientCommandRegistrationCallback.EVENT.invoker().register(clientCommands, null);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        for (var key : server.method_29435()) ServerWorldEvents.LOAD.invoker().onWorldLoad(server, server.method_3847(key));
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        if (mc != null) ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(mc);

        // The UUID hashes the bare name, so it differs from the game's offline UUID, which hashes
        // "OfflinePlayer:" plus the name.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(launch.name().getBytes(StandardCharsets.UTF_8)), launch.name());
        class_3222 player = new class_3222(server, server.method_30002(), profile);
        player.permissionLevel = launch.op();
        server.method_3760().method_14571().add(player);
        server.method_3793().add(profile);
        class_638 world = mc != null ? new class_638(class_1937.field_25179) : null;
        if (mc != null) mc.field_1724 = new class_746(world, profile);
        // The packet sender is null here, and the client join below also gets null for its handler
        // and sender.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
        FabricClientCommandSource source = null;
        if (mc != null) {
            ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, mc);
            source = new FabricClientCommandSource() {
                public class_310 getClient() {
                    return mc;
                }

                public class_746 getPlayer() {
                    return mc.field_1724;
                }
            };
        }

        for (String line; (line = in.readLine()) != null; ) {
            String command = Launch.command(line);
            if (!command.isEmpty()) {
                boolean onClient = mc != null && clientCommands.getRoot().getChild(Launch.firstWord(command)) != null;
                try {
                    if (onClient) clientCommands.execute(command, source);
                    else commands.execute(command, player.method_64396());
                } catch (CommandSyntaxException e) {
                    if (onClient) mc.field_1724.method_7353(class_2561.method_43470(e.getMessage()), false);
                    else player.method_43502(class_2561.method_43470(e.getMessage()), false);
                }
            }
            // One tick follows each input line, even a blank one, instead of the game's twenty per
            // second.
            ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(server);
            for (var key : server.method_29435()) ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(server.method_3847(key));
            for (var key : server.method_29435()) ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(server.method_3847(key));
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
            if (mc != null) {
                ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(mc);
                ClientTickEvents.START_WORLD_TICK.invoker().onStartTick(world);
                ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
            }
        }

        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), server);
        server.method_3760().method_14571().remove(player);
        if (mc != null) {
            ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, mc);
            ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(mc);
        }
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        for (var key : server.method_29435()) ServerWorldEvents.UNLOAD.invoker().onWorldUnload(server, server.method_3847(key));
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
    }
}
