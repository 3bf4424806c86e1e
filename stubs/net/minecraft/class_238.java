// Stand-in for Minecraft's AABB (intermediary class_238).
package net.minecraft;

/**
 * Bounds are kept as given; Minecraft's AABB swaps reversed minimum and maximum values.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    boolean contains(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }
}
