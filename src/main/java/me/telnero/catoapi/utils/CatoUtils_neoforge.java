/*
 * Helpers that translate between string ids and registry content. They resolve an item by id with
 * Items.AIR as default, turn dimension and structure keys into "namespace:path" strings, list the
 * ids of dimensions, advancements, biomes and structures as CatoResourceLocation_neoforge lists,
 * and read the biome at a player's position. Incoming strings are parsed by
 * CatoResourceLocation_neoforge before any lookup. Player names come from the server's profile
 * cache by UUID.
 */
package me.telnero.catoapi.utils;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public class CatoUtils_neoforge {

    // Items
    public static Item getItem(String id) {
        CatoResourceLocation_neoforge res = new CatoResourceLocation_neoforge(id);
        Optional<Holder.Reference<Item>> opt = BuiltInRegistries.ITEM.get(res.getId());
        // "minecraft:stone" returns Stone, while an unregistered id such as "nope:thing" returns
        // Items.AIR, so callers never get null.
        return opt.isPresent() ? opt.get().value() : Items.AIR;
    }

    // Dimension
    public static String getDimId(ResourceKey<Level> dim) {
        return dim.location().toString();
    }

    public static Collection<CatoResourceLocation_neoforge> getDimIds(MinecraftServer server) {
        return server.levelKeys().stream().map(k -> new CatoResourceLocation_neoforge(k.location())).collect(Collectors.toList());
    }

    // Advancement
    public static Object getAdv(String id, MinecraftServer server) {
        CatoResourceLocation_neoforge res = new CatoResourceLocation_neoforge(id);
        // Returns the advancement manager's entry for that id, typed as Object so callers must
        // cast.
        return server.getAdvancements().get(res.getId());
    }

    public static Collection<CatoResourceLocation_neoforge> getAdvIds(MinecraftServer server) {
        return server.getAdvancements().getAllAdvancements().stream().map(a -> new CatoResourceLocation_neoforge(a.id())).collect(Collectors.toList());
    }

    // Biome
    public static String getCurrentBiomeId(net.minecraft.server.level.ServerPlayer player) {
        // unwrapKey is empty for a holder without a registry key, which maps to "".
        return player.level().getBiome(player.blockPosition()).unwrapKey()
                .map(k -> k.location().toString()).orElse("");
    }

    public static Collection<CatoResourceLocation_neoforge> getBiomeIds(Level level) {
        // lookupOrThrow throws rather than returning null if the registry is absent from this
        // level's registry access.
        return level.registryAccess().lookupOrThrow(Registries.BIOME).listElementIds()
                .map(k -> new CatoResourceLocation_neoforge(k.location())).collect(Collectors.toList());
    }

    // Structure
    public static String getStructureId(Structure structure, Level level) {
        return level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getKey(structure).toString();
    }

    public static Collection<CatoResourceLocation_neoforge> getStructureIds(Level level) {
        return level.registryAccess().lookupOrThrow(Registries.STRUCTURE).listElementIds()
                .map(k -> new CatoResourceLocation_neoforge(k.location())).collect(Collectors.toList());
    }

    // Player
    public static String getPlayerName(UUID uuid, MinecraftServer server) {
        // The name comes from the server's profile cache; a UUID not in the cache yields its own
        // string form instead.
        return server.getProfileCache().get(uuid)
                .map(p -> p.getName())
                .orElse(uuid.toString());
    }
}
