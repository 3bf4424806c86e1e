// Stand-in for Bukkit's Material: a handful of materials.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, STONE, DIRT, OAK_LOG, DIAMOND, DIAMOND_SWORD;

    /**
     * By name, with or without the "minecraft:" namespace, in any case.
     */
    public static Material matchMaterial(String name) {
        String key = name.toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", "").replace(' ', '_');
        for (Material material : values()) {
            if (material.name().equals(key)) return material;
        }
        return null;
    }
}
