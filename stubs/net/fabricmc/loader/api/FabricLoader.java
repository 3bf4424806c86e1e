// Stand-in for Fabric Loader's FabricLoader: side, folders, dev flag and mods, as the launcher set them.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /**
     * The real loader sets these at launch; here they stay server side, working directory,
     * non-development and no mods until assigned.
     */
    public EnvType environmentType = EnvType.SERVER;
    public Path gameDir = Path.of("").toAbsolutePath();
    public boolean development;
    public final List<ModContainer> mods = new ArrayList<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public boolean isDevelopmentEnvironment() {
        return development;
    }

    public boolean isModLoaded(String id) {
        return getModContainer(id).isPresent();
    }

    public Optional<ModContainer> getModContainer(String id) {
        return mods.stream().filter(m -> m.getMetadata().getId().equals(id)).findFirst();
    }

    public Collection<ModContainer> getAllMods() {
        return mods;
    }
}
