// Launcher for the NeoForge variant, standing in for the game and FML: it sets the side, constructs
// the @Mod classes (CatoAPINeoForge, then those named on the command line) each with its own mod bus
// and container, posts the mod-bus setup events, starts the server, logs one player in, runs each
// line of standard input as that player's command (client commands first with --client) followed by
// one tick, and stops at the end of input. What the player and the console are sent is printed.
package launch;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import me.telnero.catoapi.neoforge.CatoAPINeoForge;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.GameShuttingDownEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class NeoForgeLauncher {
    public static void main(String[] args) throws Exception {
        run(args, new BufferedReader(new InputStreamReader(System.in)));
    }

    private static void post(Event event) {
        NeoForge.EVENT_BUS.post(event);
    }

    /**
     * A mod's display name and version from the neoforge.mods.toml files on the class path.
     */
    private static ModContainer container(String modId) throws Exception {
        for (URL url : Collections.list(NeoForgeLauncher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            String toml = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
            // Unlike FML's full TOML parsing, this pattern needs modId, version and displayName on
            // consecutive lines in that order, with single spaces around each equals sign.
            Matcher mod = Pattern.compile("modId = \"" + Pattern.quote(modId) + "\"\\s*\\nversion = \"([^\"]*)\"\\s*\\ndisplayName = \"([^\"]*)\"").matcher(toml);
            if (mod.find()) return new ModContainer(modId, mod.group(2), mod.group(1));
        }
        return new ModContainer(modId, modId, "0");
    }

    public static void run(String[] args, BufferedReader in) throws Exception {
        Launch launch = Launch.parse(args);
        FMLEnvironment.dist = launch.client() ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        FMLPaths.loadAbsolutePaths(Path.of(""));
        MinecraftServer server = new MinecraftServer();
        Minecraft mc = launch.client() ? new Minecraft() : null;
        if (mc != null) mc.singleplayerServer = server;

        List<String> classes = new ArrayList<>(List.of(CatoAPINeoForge.class.getName()));
        classes.addAll(launch.classes());
        List<IEventBus> modBuses = new ArrayList<>();
        for (String className : classes) {
            Class<?> modClass = Class.forName(className);
            // The @Mod dist setting is not checked, so each listed class is built on either side.
            ModContainer container = container(modClass.getAnnotation(Mod.class).value());
            ModList.get().add(container);
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            modBuses.add(modBus);
            // Only the first public constructor is used; a parameter that is neither IEventBus nor
            // ModContainer gets the Dist, where FML rejects unsupported types.
            Constructor<?> constructor = modClass.getConstructors()[0];
            Object[] params = new Object[constructor.getParameterCount()];
            for (int i = 0; i < params.length; i++) {
                Class<?> type = constructor.getParameterTypes()[i];
                params[i] = type == IEventBus.class ? modBus : type == ModContainer.class ? container : FMLEnvironment.dist;
            }
            constructor.newInstance(params);
        }
        for (IEventBus modBus : modBuses) {
            // Only these mod-bus events are posted; FML also sends lifecycle events such as
            // FMLCommonSetupEvent.
            modBus.post(new RegisterPayloadHandlersEvent());
            if (mc != null) modBus.post(new RegisterKeyMappingsEvent());
        }

        List<ServerLevel> levels = server.levelKeys().stream().map(server::getLevel).toList();
        post(new ServerAboutToStartEvent(server));
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        post(new RegisterCommandsEvent(commands));
        post(new ServerStartingEvent(server));
        levels.forEach(level -> post(new LevelEvent.Load(level)));
        post(new ServerStartedEvent(server));
        CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();
        if (mc != null) post(new RegisterClientCommandsEvent(clientCommands));

        // As in the Fabric launcher, the UUID hashes the bare name rather than "OfflinePlayer:"
        // plus the name, as the game does offline.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(launch.name().getBytes(StandardCharsets.UTF_8)), launch.name());
        ServerPlayer player = new ServerPlayer(server, server.overworld(), profile);
        player.permissionLevel = launch.op();
        server.getPlayerList().getPlayers().add(player);
        server.getProfileCache().add(profile);
        if (mc != null) {
            mc.level = new ClientLevel(Level.OVERWORLD);
            mc.player = new LocalPlayer(mc.level, profile);
            mc.player.permissionLevel = launch.op();
        }
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        CommandSourceStack clientSource = null;
        if (mc != null) {
            post(new ClientPlayerNetworkEvent.LoggingIn(mc.player));
            clientSource = new CommandSourceStack(null, null, mc.player.position(), mc.player, launch.op(), launch.name());
        }

        for (String line; (line = in.readLine()) != null; ) {
            String command = Launch.command(line);
            if (!command.isEmpty()) {
                boolean onClient = mc != null && clientCommands.getRoot().getChild(Launch.firstWord(command)) != null;
                try {
                    if (onClient) clientCommands.execute(command, clientSource);
                    else commands.execute(command, player.createCommandSourceStack());
                } catch (CommandSyntaxException e) {
                    if (onClient) mc.player.displayClientMessage(Component.literal(e.getMessage()), false);
                    else player.sendSystemMessage(Component.literal(e.getMessage()), false);
                }
            }
            // One server and client tick follows each input line, even a blank one, rather than
            // twenty per second.
            post(new ServerTickEvent.Pre(server));
            levels.forEach(level -> post(new LevelTickEvent.Pre(level)));
            post(new PlayerTickEvent.Pre(player));
            post(new PlayerTickEvent.Post(player));
            levels.forEach(level -> post(new LevelTickEvent.Post(level)));
            post(new ServerTickEvent.Post(server));
            if (mc != null) {
                post(new ClientTickEvent.Pre());
                post(new LevelTickEvent.Pre(mc.level));
                post(new LevelTickEvent.Post(mc.level));
                post(new ClientTickEvent.Post());
            }
        }

        post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.getPlayerList().getPlayers().remove(player);
        if (mc != null) post(new ClientPlayerNetworkEvent.LoggingOut(mc.player));
        post(new ServerStoppingEvent(server));
        levels.forEach(level -> post(new LevelEvent.Unload(level)));
        post(new ServerStoppedEvent(server));
        if (mc != null) post(new GameShuttingDownEvent());
    }
}
