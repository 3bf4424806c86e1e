// Stand-in for Minecraft's KeyboardHandler (intermediary class_309).
package net.minecraft;

public class class_309 {
}
