// Stand-in for Minecraft's WorldVersion.
package net.minecraft;

public interface WorldVersion {
    String getId();
}
