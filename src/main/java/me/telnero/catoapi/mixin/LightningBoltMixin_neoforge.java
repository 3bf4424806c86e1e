/*
 * On the server, reports a lightning bolt's position and the living entities around it through
 * LightningEvent_neoforge.STRIKE when its life counter reads 2 at the start of a tick.
 */
package me.telnero.catoapi.mixin;

import java.util.List;

import me.telnero.catoapi.event.types.common.LightningEvent_neoforge;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to detect lightning strikes.
 */
@Mixin(LightningBolt.class)
public abstract class LightningBoltMixin_neoforge {
    @Shadow private int life;

    /**
     * At HEAD, life still holds its value from before this tick's own update, and entities are
     * listed before the bolt affects them.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        LightningBolt bolt = (LightningBolt)(Object)this;
        if (bolt.level().isClientSide()) return;

        // The damage in LightningBolt is applied when life == 2
        if (this.life == 2) {
            AABB box = new AABB(
                bolt.getX() - 3.0, bolt.getY() - 3.0, bolt.getZ() - 3.0,
                bolt.getX() + 3.0,
                bolt.getY() + 6.0 + 3.0,
                bolt.getZ() + 3.0
            );
            // getEntities skips the bolt itself and keeps only entities whose isAlive is true.
            List<Entity> struck = bolt.level().getEntities(bolt, box, Entity::isAlive);

            LightningEvent_neoforge.STRIKE.invoker().process(bolt, bolt.level(), bolt.position(), struck);
        }
    }
}
