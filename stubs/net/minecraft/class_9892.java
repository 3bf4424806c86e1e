// Stand-in for Minecraft's ServerExplosion (intermediary class_9892).
package net.minecraft;

public class class_9892 implements class_1927 {
}
