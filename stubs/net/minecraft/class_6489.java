// Stand-in for Minecraft's WorldVersion (intermediary class_6489).
package net.minecraft;

public interface class_6489 {
    String method_48018();
}
