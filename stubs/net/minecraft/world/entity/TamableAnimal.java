// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * Not abstract here, unlike Minecraft's TamableAnimal.
 */
public class TamableAnimal extends Animal {
    public TamableAnimal(Level level, UUID uuid) {
        super(level, uuid);
    }
}
