/*
 * Fires ClientGuiEvent.INIT_SCREEN when method_1507 on class_310 starts with a non-null class_437
 * argument, and cancels that call if the listener result interrupts.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.client.ClientGuiEvent;

import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftMixin {
    @Inject(method = "method_1507", at = @At("HEAD"), cancellable = true)
    private void onSetScreen(class_437 screen, CallbackInfo ci) {
        // A null argument returns at once, so no event fires and the call goes on unchanged.
        if (screen == null) return;
        EventResult result = ClientGuiEvent.INIT_SCREEN.invoker().process(screen);
        if (result.interrupts()) {
            ci.cancel();
        }
    }
}
