/*
 * Fires PlayerEvent.CRAFT_ITEM inside method_7669 of class_1734, just after its call to
 * class_1799.method_7982 returns. Listeners get the class_3222 player, the item stack and the
 * class_8566 value held by the target.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.common.PlayerEvent;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1734.class)
public class PlayerCraftingMixin {
    @Shadow
    @Final
    private class_1657 field_7868;

    @Shadow
    @Final
    private class_8566 field_7870;

    /**
     * With no ordinal set, the hook goes after every matching method_7982 call, and Shift AFTER
     * means listeners see the stack after that call has run.
     */
    @Inject(
            method = "method_7669",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1799;method_7982(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;I)V",
                    shift = At.Shift.AFTER
            )

    )
    private void craft(class_1799 itemStack, CallbackInfo ci) {
        // A field_7868 value that is not a class_3222, including null, fires no event.
        if (this.field_7868 instanceof class_3222 serverPlayer) {
            PlayerEvent.CRAFT_ITEM.invoker().process(serverPlayer, itemStack, this.field_7870);
        }
    }

}
