/*
 * Static facade that forwards loader, folder and mod queries to one PlatformProvider stored by
 * setProvider. Until one is set, or after setting null, loader and environment checks return
 * false, folders fall back to the working directory with config and mods beneath it, mod lookups
 * come back empty, and getMod throws. The version query reads SharedConstants and never touches
 * the provider.
 */
package me.telnero.catoapi.platform;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import me.telnero.catoapi.platform.platform.PlatformProvider;

import net.minecraft.SharedConstants;

public class CatoPlatform_neoforge {
    /**
     * Shared by every static method here; null means no provider has been set.
     */
    private static PlatformProvider provider;

    public static void setProvider(PlatformProvider p) {
        provider = p;
    }

    public static PlatformProvider getProvider() {
        return provider;
    }



    public static boolean isFabric() {
        return provider != null && provider.isFabric();
    }

    public static boolean isNeoForge() {
        return provider != null && provider.isNeoForge();
    }

    public static boolean isForge() {
        return provider != null && provider.isForge();
    }

    public static Path getGameFolder() {
        return provider != null ? provider.getGameFolder() : Path.of(".");
    }

    public static Path getConfigFolder() {
        return provider != null ? provider.getConfigFolder() : getGameFolder().resolve("config");
    }

    public static Path getModsFolder() {
        return provider != null ? provider.getModsFolder() : getGameFolder().resolve("mods");
    }

    public static boolean isDevelopmentEnvironment() {
        return provider != null && provider.isDevelopmentEnvironment();
    }

    public static String getMinecraftVersion() {
        return SharedConstants.getCurrentVersion().getId();
    }

    public static boolean isModLoaded(String modId) {
        return provider != null && provider.isModLoaded(modId);
    }

    public static CatoMod getMod(String modId) {
        // With no provider or an unknown id, throws IllegalArgumentException, e.g. "Mod foo is not
        // loaded!".
        return getOptionalMod(modId).orElseThrow(() -> new IllegalArgumentException("Mod " + modId + " is not loaded!"));
    }

    public static Optional<CatoMod> getOptionalMod(String modId) {
        return provider != null ? provider.getOptionalMod(modId) : Optional.empty();
    }

    public static Collection<CatoMod> getMods() {
        // List.of() is immutable, so callers cannot add to the fallback.
        return provider != null ? provider.getMods() : List.of();
    }

    public static Collection<String> getModIds() {
        return provider != null ? provider.getModIds() : List.of();
    }
}
