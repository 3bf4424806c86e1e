/*
 * Fires PlayerEvent.SMELT_ITEM at each return of method_7669 on class_1719, passing the item stack
 * argument and the field_7818 player when that player is a class_3222.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.common.PlayerEvent;

import net.minecraft.class_1657;
import net.minecraft.class_1719;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1719.class)
public class PlayerSmeltingMixin {

    @Shadow
    @Final
    private class_1657 field_7818;

    @Inject(method = "method_7669", at = @At("RETURN"))
    private void checkTakeAchievements(class_1799 itemStack, CallbackInfo ci) {

        // instanceof is false for other types and for null, so those cases fire nothing.
        if (this.field_7818 instanceof class_3222 serverPlayer) {
            PlayerEvent.SMELT_ITEM.invoker().process(serverPlayer, itemStack);
        }
    }
}
