// Stand-in for Minecraft's SectionPos (intermediary class_4076).
package net.minecraft;

public class class_4076 {
    public static int method_42615(double coord) {
        return (int) Math.floor(coord) >> 4;
    }
}
