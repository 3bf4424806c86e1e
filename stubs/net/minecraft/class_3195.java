// Stand-in for Minecraft's Structure (intermediary class_3195).
package net.minecraft;

public class class_3195 {
}
