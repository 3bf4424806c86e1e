/*
 * Reports every raw key callback for the game window to ClientRawInputEvent.KEY_PRESSED listeners,
 * which can swallow it before class_309 handles it.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.client.ClientRawInputEvent;

import net.minecraft.class_309;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public abstract class KeyboardHandlerMixin {
    @Inject(method = "method_1466", at = @At("HEAD"), cancellable = true)
    private void onKeyPress(long windowPointer, int key, int scancode, int action, int modifiers, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Callbacks for any other window handle pass straight through without an event.
        if (windowPointer == client.method_22683().method_4490()) {
            String keyName = class_3675.method_15985(key, scancode).method_1441();
            // The action value is forwarded untouched and not filtered, so listeners must check it
            // themselves if they care only about presses.
            EventResult result = ClientRawInputEvent.KEY_PRESSED.invoker().process(client, key, scancode, action, modifiers, keyName);
            if (result.interrupts()) {
                ci.cancel();
            }
        }
    }
}
