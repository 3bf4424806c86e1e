// Stand-in for Minecraft's FarmBlock (intermediary class_2344).
package net.minecraft;

public class class_2344 extends class_2248 {
}
