/*
 * Lets EntityEvent.ANIMAL_TAME listeners veto method_6170 on class_1321. The hook fires at its
 * head with the instance cast to class_1429 and the class_1657 argument, and an interrupting
 * result cancels the call.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.common.EntityEvent;

import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1321.class)
public abstract class TamableAnimalMixin {

    @Inject(method = "method_6170", at = @At("HEAD"), cancellable = true)
    private void onTame(class_1657 player, CallbackInfo ci) {
        class_1429 animal = (class_1429) (Object) this;
        EventResult result = EntityEvent.ANIMAL_TAME.invoker().process(animal, player);
        // Cancelling at the head returns before any of method_6170 runs.
        if (result.interrupts()) {
            ci.cancel();
        }
    }
}
