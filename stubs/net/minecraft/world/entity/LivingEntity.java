// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
    }

    /**
     * The hand holding the item in use.
     */
    public InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

    public InteractionHand getUsedItemHand() {
        return usedItemHand;
    }
}
