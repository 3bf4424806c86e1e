// Stand-in for Minecraft's Player: a profile and an op level.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile gameProfile;
    /**
     * The op level, 0 to 4.
     */
    public int permissionLevel;

    public Player(Level level, GameProfile gameProfile) {
        super(level, gameProfile.getId());
        this.gameProfile = gameProfile;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public boolean hasPermissions(int level) {
        return permissionLevel >= level;
    }

    /**
     * The open container menu.
     */
    public AbstractContainerMenu containerMenu;
}
