// Stand-in for Minecraft's SharedConstants: the game version.
package net.minecraft;

public class SharedConstants {
    private static final WorldVersion VERSION = () -> "1.21.4";

    public static WorldVersion getCurrentVersion() {
        return VERSION;
    }
}
