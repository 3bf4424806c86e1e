/*
 * Declares one lightning event, STRIKE, made by EventFactory.createLoop from Strike_neoforge. Its
 * listener takes the bolt, the level, the position and the struck entities, all typed with
 * LightningBolt, Level, Vec3 and Entity.
 */
package me.telnero.catoapi.event.types.common;

import java.util.List;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Same lightning hook as LightningEvent, typed with the mapped Minecraft classes.
 */
public final class LightningEvent_neoforge {
    private LightningEvent_neoforge() {}

    /**
     * This field is a separate Event object from LightningEvent.STRIKE, made by its own createLoop
     * call.
     */
    public static final Event<Strike_neoforge> STRIKE = EventFactory.createLoop(Strike_neoforge.class);

    @FunctionalInterface
    public interface Strike_neoforge {
        void process(LightningBolt bolt, Level level, Vec3 pos, List<Entity> struck);
    }
}
