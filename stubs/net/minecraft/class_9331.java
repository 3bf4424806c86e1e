// Stand-in for Minecraft's DataComponentType (intermediary class_9331): a typed key for item stack data.
package net.minecraft;

public final class class_9331<T> {
}
