// Stand-in for Minecraft's FeatureFlagSet (intermediary class_7699).
package net.minecraft;

public final class class_7699 {
}
