// Stand-in for Minecraft's Entity: a level, a position and an id.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private double x, y, z;
    private final UUID uuid;
    private RemovalReason removalReason;

    public Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public RemovalReason getRemovalReason() {
        return removalReason;
    }

    /**
     * A later call overwrites the reason here; Minecraft keeps the first reason and also notifies
     * the level that the entity left.
     */
    public void setRemoved(RemovalReason reason) {
        this.removalReason = reason;
    }

    public boolean isAlive() {
        return removalReason == null;
    }

    public UUID getUUID() {
        return uuid;
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }
}
