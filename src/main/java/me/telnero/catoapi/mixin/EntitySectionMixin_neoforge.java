/*
 * Fires EntityEvent_neoforge.ENTER_SECTION when Entity.setPos moves an entity into a different
 * 16-block section on any axis.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.common.EntityEvent_neoforge;

import net.minecraft.core.SectionPos;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to detect entity section changes.
 */
@Mixin(Entity.class)
public abstract class EntitySectionMixin_neoforge {

    /**
     * At HEAD the entity still holds its previous position, which is what makes the old/new
     * comparison possible.
     */
    @Inject(method = "setPos(DDD)V", at = @At("HEAD"))
    private void onSetPos(double x, double y, double z, CallbackInfo ci) {
        Entity entity = (Entity) (Object) this;
        
        int oldX = SectionPos.blockToSectionCoord(entity.getX());
        int oldY = SectionPos.blockToSectionCoord(entity.getY());
        int oldZ = SectionPos.blockToSectionCoord(entity.getZ());

        // blockToSectionCoord floors and then shifts right by 4, so x 15.9 gives 0, 16.0 gives 1,
        // and -0.5 gives -1.
        int newX = SectionPos.blockToSectionCoord(x);
        int newY = SectionPos.blockToSectionCoord(y);
        int newZ = SectionPos.blockToSectionCoord(z);

        if (oldX != newX || oldY != newY || oldZ != newZ) {
            EntityEvent_neoforge.ENTER_SECTION.invoker().process(entity, newX, newY, newZ, oldX, oldY, oldZ);
        }
    }
}
