/*
 * Answers CatoAPI's platform questions from Fabric Loader. The loader flags are constants, while
 * the folder paths and the development flag come directly from FabricLoader. Mod lookups turn each
 * ModContainer's metadata into a CatoMod through toMod.
 */
package me.telnero.catoapi.fabric.platform;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Optional;

import me.telnero.catoapi.platform.CatoMod;
import me.telnero.catoapi.platform.platform.PlatformProvider;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public class FabricPlatformProvider implements PlatformProvider {
    /**
     * Always true here, just as isNeoForge and isForge are always false.
     */
    @Override
    public boolean isFabric() {
        return true;
    }

    @Override
    public boolean isNeoForge() {
        return false;
    }

    @Override
    public boolean isForge() {
        return false;
    }

    @Override
    public Path getGameFolder() {
        return FabricLoader.getInstance().getGameDir();
    }

    @Override
    public Path getConfigFolder() {
        return FabricLoader.getInstance().getConfigDir();
    }

    /**
     * Fabric names no mods folder of its own; it is the "mods" folder of the game folder.
     */
    @Override
    public Path getModsFolder() {
        return getGameFolder().resolve("mods");
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public Optional<CatoMod> getOptionalMod(String modId) {
        // Returns an empty Optional when no mod has this id, since Optional.map leaves an empty
        // Optional empty.
        return FabricLoader.getInstance().getModContainer(modId).map(FabricPlatformProvider::toMod);
    }

    @Override
    public Collection<CatoMod> getMods() {
        // Builds one CatoMod per loaded mod in the collection's iteration order. Stream.toList()
        // gives an unmodifiable list.
        return FabricLoader.getInstance().getAllMods().stream().map(FabricPlatformProvider::toMod).toList();
    }

    @Override
    public Collection<String> getModIds() {
        // Walks the same list as getMods but keeps only the ids, without building CatoMod objects.
        return FabricLoader.getInstance().getAllMods().stream().map(m -> m.getMetadata().getId()).toList();
    }

    /**
     * Passes the metadata's id, display name and friendly version string to CatoMod, in that
     * order.
     */
    private static CatoMod toMod(ModContainer container) {
        return new CatoMod(container.getMetadata().getId(), container.getMetadata().getName(),
                container.getMetadata().getVersion().getFriendlyString());
    }
}
