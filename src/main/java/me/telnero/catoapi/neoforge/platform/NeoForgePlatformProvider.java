/*
 * Implements PlatformProvider for NeoForge by delegating to its mod list, its paths and its
 * loading environment. The three loader checks are constants, and only isNeoForge is true. Every
 * mod container that is returned becomes a CatoMod through toMod.
 */
package me.telnero.catoapi.neoforge.platform;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Optional;

import me.telnero.catoapi.platform.CatoMod;
import me.telnero.catoapi.platform.platform.PlatformProvider;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;

public class NeoForgePlatformProvider implements PlatformProvider {
    @Override
    public boolean isFabric() {
        return false;
    }

    @Override
    public boolean isNeoForge() {
        return true;
    }

    @Override
    public boolean isForge() {
        return false;
    }

    @Override
    public Path getGameFolder() {
        return FMLPaths.GAMEDIR.get();
    }

    @Override
    public Path getConfigFolder() {
        return FMLPaths.CONFIGDIR.get();
    }

    @Override
    public Path getModsFolder() {
        return FMLPaths.MODSDIR.get();
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        // A development environment is any run that the loader does not mark as production.
        return !FMLEnvironment.production;
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public Optional<CatoMod> getOptionalMod(String modId) {
        // Empty when no loaded container has the id.
        return ModList.get().getModContainerById(modId).map(NeoForgePlatformProvider::toMod);
    }

    @Override
    public Collection<CatoMod> getMods() {
        // Each call builds a new unmodifiable list from the current mod list.
        return ModList.get().getMods().stream().map(NeoForgePlatformProvider::toMod).toList();
    }

    @Override
    public Collection<String> getModIds() {
        return ModList.get().getMods().stream().map(ModContainer::getModId).toList();
    }

    private static CatoMod toMod(ModContainer container) {
        return new CatoMod(container.getModId(), container.getDisplayName(), container.getVersion());
    }
}
