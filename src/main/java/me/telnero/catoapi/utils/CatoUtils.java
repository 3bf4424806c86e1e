/*
 * Static lookups between string ids and game registries. getItem resolves a string to a registry
 * entry with a default, the single-id getters turn a key or entry into its id string, and the
 * plural getters map a server's or level's keys into fresh lists of CatoResourceLocation. String
 * ids pass through a CatoResourceLocation first, whose getId supplies the value the registry or
 * manager is queried with. getPlayerName looks up a profile by UUID.
 */
package me.telnero.catoapi.utils;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

public class CatoUtils {

    // Items
    public static net.minecraft.class_1792 getItem(String id) {
        CatoResourceLocation res = new CatoResourceLocation(id);
        Optional<class_6880.class_6883<net.minecraft.class_1792>> opt = net.minecraft.class_7923.field_41178.method_10223(res.getId());
        // An unknown id falls back to one fixed default item instead of null.
        return opt.isPresent() ? opt.get().comp_349() : net.minecraft.class_1802.field_8162;
    }

    // Dimension
    public static String getDimId(net.minecraft.class_5321<net.minecraft.class_1937> dim) {
        return dim.method_29177().toString();
    }

    public static Collection<CatoResourceLocation> getDimIds(MinecraftServer server) {
        // Each call builds a new list from the server's keys at that moment.
        return server.method_29435().stream().map(k -> new CatoResourceLocation(k.method_29177())).collect(Collectors.toList());
    }

    // Advancement
    public static Object getAdv(String id, MinecraftServer server) {
        CatoResourceLocation res = new CatoResourceLocation(id);
        // Declared as Object, so callers must cast the returned entry.
        return server.method_3851().method_12896(res.getId());
    }

    public static Collection<CatoResourceLocation> getAdvIds(MinecraftServer server) {
        return server.method_3851().method_12893().stream().map(a -> new CatoResourceLocation(a.comp_1919())).collect(Collectors.toList());
    }

    // Biome
    public static String getCurrentBiomeId(net.minecraft.class_3222 player) {
        // Gives "" when the entry at the player's position has no key.
        return player.method_37908().method_23753(player.method_24515()).method_40230()
                .map(k -> k.method_29177().toString()).orElse("");
    }

    public static Collection<CatoResourceLocation> getBiomeIds(net.minecraft.class_1937 level) {
        return level.method_30349().method_30530(net.minecraft.class_7924.field_41236).method_46754()
                .map(k -> new CatoResourceLocation(k.method_29177())).collect(Collectors.toList());
    }

    // Structure
    public static String getStructureId(net.minecraft.class_3195 structure, net.minecraft.class_1937 level) {
        return level.method_30349().method_30530(net.minecraft.class_7924.field_41246).method_10221(structure).toString();
    }

    public static Collection<CatoResourceLocation> getStructureIds(net.minecraft.class_1937 level) {
        return level.method_30349().method_30530(net.minecraft.class_7924.field_41246).method_46754()
                .map(k -> new CatoResourceLocation(k.method_29177())).collect(Collectors.toList());
    }

    // Player
    public static String getPlayerName(UUID uuid, MinecraftServer server) {
        // Falls back to the UUID's string form, so a profile that isn't found shows as its UUID.
        return server.method_3793().method_14512(uuid)
                .map(p -> p.getName())
                .orElse(uuid.toString());
    }
}
