// Stand-in for Minecraft's Player (intermediary class_1657): a profile and an op level.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final GameProfile gameProfile;
    /**
     * The op level, 0 to 4.
     */
    public int permissionLevel;

    public class_1657(class_1937 level, GameProfile gameProfile) {
        super(level, gameProfile.getId());
        this.gameProfile = gameProfile;
    }

    public GameProfile method_7334() {
        return gameProfile;
    }

    public boolean method_64475(int level) {
        return permissionLevel >= level;
    }

    /**
     * The open container menu.
     */
    public class_1703 field_7512;
}
