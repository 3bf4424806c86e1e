/*
 * Five entity hooks. Four return an EventResult and stop at the first interrupting listener, while
 * ENTER_SECTION only notifies. Each is fired through its invoker proxy, which forwards the call to
 * the registered listeners of that interface.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

/**
 * Entity hooks; an interrupting result cancels the death, the damage, the taming or the spawn.
 */
public final class EntityEvent {
    private EntityEvent() {}

    public static final Event<LivingDeath> LIVING_DEATH = EventFactory.createEventResult(LivingDeath.class);
    public static final Event<LivingHurt> LIVING_HURT = EventFactory.createEventResult(LivingHurt.class);
    /**
     * A loop event: every listener runs and none can cancel the move. A listener that throws does
     * end the loop, because the factory rethrows the listener's own exception.
     */
    public static final Event<EnterSection> ENTER_SECTION = EventFactory.createLoop(EnterSection.class);
    public static final Event<AnimalTame> ANIMAL_TAME = EventFactory.createEventResult(AnimalTame.class);
    /**
     * ADD is cancellable like the other result events, so an interrupt from any listener ends
     * dispatch there.
     */
    public static final Event<Add> ADD = EventFactory.createEventResult(Add.class);

    @FunctionalInterface
    public interface LivingDeath {
        EventResult process(class_1309 entity, class_1282 source);
    }

    @FunctionalInterface
    public interface LivingHurt {
        /**
         * Listeners see the damage amount but can only cancel the hurt; the returned result
         * carries no new amount.
         */
        EventResult process(class_1309 entity, class_1282 source, float amount);
    }

    @FunctionalInterface
    public interface EnterSection {
        /**
         * The new section comes first, then the one the entity left.
         */
        void process(class_1297 entity, int sectionX, int sectionY, int sectionZ, int prevX, int prevY, int prevZ);
    }

    @FunctionalInterface
    public interface AnimalTame {
        EventResult process(class_1429 animal, class_1657 player);
    }

    @FunctionalInterface
    public interface Add {
        EventResult process(class_1297 entity, class_3218 level);
    }
}
