package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.common.BlockEvent;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to hook BlockItem#place.
 * Fails the placement when the CatoAPI event interrupts.
 */
@Mixin(class_1747.class)
public abstract class BlockItemMixin {

    /**
     * Runs at HEAD, before the block is placed, so setting a return value here stops the placement
     * entirely.
     */
    @Inject(method = "method_7712", at = @At("HEAD"), cancellable = true)
    private void onPlace(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        // Run event only on server
        if (context.method_8045().method_8608()) return;

        // Get the calculated BlockState for this placement
        class_2680 state = ((class_1747)(Object)this).method_7711().method_9605(context);
        // A null state means the block refuses this spot, so no place event is fired for it.
        if (state == null) return; // Cannot place block, skip event

        // The state passed to listeners is computed again here and is not the instance the
        // placement itself will use.
        EventResult result = BlockEvent.PLACE.invoker().process(
                context.method_8045(),
                context.method_8037(),
                state,
                context.method_8036()
        );

        if (result.interrupts()) {
            // Returning a fail result skips the whole original method, so nothing is placed and no
            // item is used.
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
