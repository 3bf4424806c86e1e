// Stand-in for Minecraft's Items: a few registered items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item STONE = register("stone");
    public static final Item DIAMOND = register("diamond");
    public static final Item DIAMOND_SWORD = register("diamond_sword");

    private static Item register(String id) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item());
    }

    public static void bootstrap() {
    }
}
