// Stand-in for Minecraft's BuiltInRegistries: the registry of registries and the item registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
    /**
     * A plain registry here, so getKey gives null for an unregistered item; Minecraft's item
     * registry defaults to air and gives that key instead.
     */
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);

    static {
        REGISTRY.register(Registries.ITEM.location(), ITEM);
        Items.bootstrap();
    }
}
