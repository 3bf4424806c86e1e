/*
 * Declares what callers can learn about the running loader: which loader it is, its game, config
 * and mods folders, whether it runs in development, and which mods are loaded.
 */
package me.telnero.catoapi.platform.platform;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Optional;

import me.telnero.catoapi.platform.CatoMod;

/**
 * What the loader tells about itself; CatoPlatform and CatoPlatform_neoforge read it.
 */
public interface PlatformProvider {
    boolean isFabric();

    boolean isNeoForge();

    boolean isForge();

    Path getGameFolder();

    Path getConfigFolder();

    Path getModsFolder();

    boolean isDevelopmentEnvironment();

    boolean isModLoaded(String modId);

    /**
     * Empty when no loaded mod has the id.
     */
    Optional<CatoMod> getOptionalMod(String modId);

    Collection<CatoMod> getMods();

    Collection<String> getModIds();
}
