// Stand-in for Minecraft's AbstractContainerMenu (intermediary class_1703).
package net.minecraft;

public class class_1703 {
}
