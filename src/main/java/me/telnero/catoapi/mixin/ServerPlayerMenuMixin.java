/*
 * Reports menus opening and closing on class_3222 to PlayerEvent listeners. OPEN_MENU fires at the
 * tail of method_14235 with its argument, and CLOSE_MENU fires at the head of method_14247 with
 * the player's current field_7512.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.common.PlayerEvent;

import net.minecraft.class_1703;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerMenuMixin {

    @Inject(method = "method_14235", at = @At("TAIL"))
    private void onOpenMenu(class_1703 menu, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        PlayerEvent.OPEN_MENU.invoker().process(player, menu);
    }

    /**
     * Running at the head means field_7512 is read before the target body runs; a null value fires
     * no event.
     */
    @Inject(method = "method_14247", at = @At("HEAD"))
    private void onCloseMenu(CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        if (player.field_7512 != null) {
            PlayerEvent.CLOSE_MENU.invoker().process(player, player.field_7512);
        }
    }
}
