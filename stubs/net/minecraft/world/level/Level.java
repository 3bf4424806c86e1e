// Stand-in for Minecraft's Level: its dimension, registries and biome.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));

    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final boolean clientSide;
    /**
     * The biome at every position of this stand-in level.
     */
    public Holder<Biome> biome;

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean clientSide) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.clientSide = clientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    /**
     * The entities in this level.
     */
    public final java.util.List<Entity> entities = new java.util.ArrayList<>();

    public java.util.List<Entity> getEntities(Entity except, AABB box, java.util.function.Predicate<? super Entity> predicate) {
        // Tests only each entity's position against the box, while Minecraft's matches any entity
        // whose bounding box intersects it.
        return entities.stream().filter(e -> e != except && box.contains(e.getX(), e.getY(), e.getZ()) && predicate.test(e)).toList();
    }
}
