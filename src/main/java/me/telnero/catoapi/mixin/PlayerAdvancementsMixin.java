/*
 * Reports criterion awards from class_2985 to PlayerEvent.PLAYER_ADVANCEMENT listeners once
 * method_12878 has returned. It passes the class_3222 from the shadowed field together with the
 * class_8779 argument.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.common.PlayerEvent;

import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public abstract class PlayerAdvancementsMixin {
    /**
     * This shadows the target's own field, so reads see the value it holds at that moment.
     */
    @Shadow
    private class_3222 field_13391;

    /**
     * Listens to advancement criterion awards.
     */
    @Inject(method = "method_12878", at = @At("RETURN"))
    private void onAward(class_8779 advancement, String criterionKey, CallbackInfoReturnable<Boolean> cir) {
        // Only fire if the advancement was actually granted (returns true)
        if (cir.getReturnValueZ()) {
            // The event carries the advancement but not the criterion key.
            PlayerEvent.PLAYER_ADVANCEMENT.invoker().process(this.field_13391, advancement);
        }
    }
}
