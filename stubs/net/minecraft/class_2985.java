// Stand-in for Minecraft's PlayerAdvancements (intermediary class_2985).
package net.minecraft;

public class class_2985 {
}
