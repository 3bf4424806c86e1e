// Stand-in for Bukkit's Location.
package org.bukkit;

/**
 * Immutable and without yaw or pitch, unlike Bukkit's.
 */
public record Location(World getWorld, double getX, double getY, double getZ) {
}
