// Stand-in for Minecraft's ProgressListener (intermediary class_3536).
package net.minecraft;

public interface class_3536 {
}
