// Stand-in for Minecraft's FurnaceResultSlot (intermediary class_1719).
package net.minecraft;

public class class_1719 {
}
