// Stand-in for Minecraft's MinecraftServer, with both the Mojang and the intermediary members:
// levels, players, advancements, profiles and the console. Tasks run at once on the caller's thread.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3312;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7924;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer implements Executor {
    /**
     * The lines the console was sent.
     */
    public final List<String> console = new ArrayList<>();

    /**
     * Only the biome and structure registries exist here, so looking up any other, even the item
     * registry, throws; a real server's access holds every loaded registry.
     */
    private final RegistryAccess registryAccess = new RegistryAccess(new Registry<>(Registries.BIOME), new Registry<>(Registries.STRUCTURE));
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final GameProfileCache profileCache = new GameProfileCache();

    /**
     * The intermediary members keep their own separate objects, so a player added through
     * getPlayerList() never shows in method_3760(), and the levels differ too; Minecraft has one
     * set of state.
     */
    private final class_5455 field_registryAccess = new class_5455(new class_2378<>(class_7924.field_41236), new class_2378<>(class_7924.field_41246));
    private final Map<class_5321<class_1937>, class_3218> field_levels = new LinkedHashMap<>();
    private final class_3324 field_playerList = new class_3324();
    private final class_2989 field_advancements = new class_2989();
    private final class_3312 field_profileCache = new class_3312();

    public MinecraftServer() {
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            levels.put(key, new ServerLevel(this, key));
        }
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            field_levels.put(key, new class_3218(this, key));
        }
    }

    /**
     * Minecraft runs a task at once only on the server thread and queues one from any other thread
     * for a later tick; this stub never queues.
     */
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    private void toConsole(String line) {
        console.add(line);
        System.out.println("[Server] " + line);
    }

    // ===== Mojang names =====

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public Set<ResourceKey<Level>> levelKeys() {
        return levels.keySet();
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    public GameProfileCache getProfileCache() {
        return profileCache;
    }

    public void sendSystemMessage(Component message) {
        toConsole(message.getString());
    }

    // ===== intermediary names =====

    public class_5455 method_30611() {
        return field_registryAccess;
    }

    public Set<class_5321<class_1937>> method_29435() {
        return field_levels.keySet();
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return field_levels.get(key);
    }

    public class_3218 method_30002() {
        return field_levels.get(class_1937.field_25179);
    }

    public class_3324 method_3760() {
        return field_playerList;
    }

    public class_2989 method_3851() {
        return field_advancements;
    }

    public class_3312 method_3793() {
        return field_profileCache;
    }

    public void method_43496(class_2561 message) {
        toConsole(message.getString());
    }
}
