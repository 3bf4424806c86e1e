/*
 * Fires EntityEvent.ENTER_SECTION whenever an entity's position update changes any of its
 * coordinates as mapped by class_4076.method_42615.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.common.EntityEvent;

import net.minecraft.class_1297;
import net.minecraft.class_4076;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to detect entity section changes.
 */
@Mixin(class_1297.class)
public abstract class EntitySectionMixin {

    /**
     * Running at HEAD reads the entity's coordinates before method_5814 overwrites them, so the
     * getters below still return the previous position.
     */
    @Inject(method = "method_5814(DDD)V", at = @At("HEAD"))
    private void onSetPos(double x, double y, double z, CallbackInfo ci) {
        class_1297 entity = (class_1297)(Object)this;

        int oldX = class_4076.method_42615(entity.method_23317());
        int oldY = class_4076.method_42615(entity.method_23318());
        int oldZ = class_4076.method_42615(entity.method_23321());

        int newX = class_4076.method_42615(x);
        int newY = class_4076.method_42615(y);
        int newZ = class_4076.method_42615(z);

        // Movement that stays within one cell fires nothing; arguments go new coordinates first,
        // then old.
        if (oldX != newX || oldY != newY || oldZ != newZ) {
            EntityEvent.ENTER_SECTION.invoker().process(entity, newX, newY, newZ, oldX, oldY, oldZ);
        }
    }
}
