// Stand-in for Minecraft's DeltaTracker (intermediary class_9779).
package net.minecraft;

public interface class_9779 {
}
