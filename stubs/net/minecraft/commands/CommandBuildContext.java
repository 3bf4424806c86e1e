// Stand-in for Minecraft's CommandBuildContext: the registries argument parsers look ids up in.
package net.minecraft.commands;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;

public class CommandBuildContext {
    private final RegistryAccess registries;

    private CommandBuildContext(RegistryAccess registries) {
        this.registries = registries;
    }

    /**
     * The feature flags are ignored here, whereas Minecraft filters lookups by the enabled
     * features.
     */
    public static CommandBuildContext simple(RegistryAccess registries, FeatureFlagSet flags) {
        return new CommandBuildContext(registries);
    }

    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return registries.lookupOrThrow(key);
    }
}
