/*
 * Lets InteractionEvent.FARMLAND_TRAMPLE listeners stop class_2344 from handling an entity landing
 * on it by cancelling method_9554 at its start.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.common.InteractionEvent;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to hook FarmBlock#onLandedUpon.
 */
@Mixin(class_2344.class)
public abstract class FarmBlockMixin {

    /**
     * No side check is made, so the event fires on client and server alike, with the fall distance
     * as received.
     */
    @Inject(method = "method_9554", at = @At("HEAD"), cancellable = true)
    private void onFallOn(class_1937 level, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance, CallbackInfo ci) {
        EventResult result = InteractionEvent.FARMLAND_TRAMPLE.invoker().process(level, pos, state, fallDistance, entity);
        // Cancelling at HEAD skips the whole method body.
        if (result.interrupts()) {
            ci.cancel();
        }
    }
}
