// Stand-in for Minecraft's PlayerChatMessage (intermediary class_7471): a signed chat line.
package net.minecraft;

public record class_7471(class_2561 method_46291) {
}
