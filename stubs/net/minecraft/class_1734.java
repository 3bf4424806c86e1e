// Stand-in for Minecraft's ResultSlot (intermediary class_1734).
package net.minecraft;

public class class_1734 {
}
