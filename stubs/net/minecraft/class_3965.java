// Stand-in for Minecraft's BlockHitResult (intermediary class_3965): the block and face a player aims at.
package net.minecraft;

public record class_3965(class_2338 method_17777, class_2350 method_17780) {
}
