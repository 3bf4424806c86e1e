// Stand-in for Minecraft's LightningBolt.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

/**
 * Takes only a level, unlike Minecraft's, which also takes an entity type.
 */
public class LightningBolt extends Entity {
    public LightningBolt(Level level) {
        super(level, UUID.randomUUID());
    }
}
