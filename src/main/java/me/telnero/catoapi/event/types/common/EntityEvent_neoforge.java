/*
 * Four entity hooks. Death, hurt and taming are cancellable, while ENTER_SECTION only notifies.
 * The result hooks return pass when no listener interrupts.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;

/**
 * Same entity hooks as EntityEvent, typed with the mapped Minecraft classes.
 */
public final class EntityEvent_neoforge {
    private EntityEvent_neoforge() {}

    public static final Event<LivingDeath_neoforge> LIVING_DEATH = EventFactory.createEventResult(LivingDeath_neoforge.class);
    public static final Event<LivingHurt_neoforge> LIVING_HURT = EventFactory.createEventResult(LivingHurt_neoforge.class);
    /**
     * Every listener runs on each section change. Its return type is void, so no listener can stop
     * the move.
     */
    public static final Event<EnterSection_neoforge> ENTER_SECTION = EventFactory.createLoop(EnterSection_neoforge.class);
    public static final Event<AnimalTame_neoforge> ANIMAL_TAME = EventFactory.createEventResult(AnimalTame_neoforge.class);

    @FunctionalInterface
    public interface LivingDeath_neoforge {
        EventResult process(LivingEntity entity, DamageSource source);
    }

    @FunctionalInterface
    public interface LivingHurt_neoforge {
        /**
         * Listeners see the damage amount but can only cancel the hurt, not change the amount.
         */
        EventResult process(LivingEntity entity, DamageSource source, float amount);
    }

    @FunctionalInterface
    public interface EnterSection_neoforge {
        /**
         * The new section comes first, then the one the entity left.
         */
        void process(Entity entity, int sectionX, int sectionY, int sectionZ, int prevX, int prevY, int prevZ);
    }

    @FunctionalInterface
    public interface AnimalTame_neoforge {
        /**
         * Taming gets the Animal and the Player. The first interrupting listener decides the
         * result.
         */
        EventResult process(Animal animal, Player player);
    }
}
