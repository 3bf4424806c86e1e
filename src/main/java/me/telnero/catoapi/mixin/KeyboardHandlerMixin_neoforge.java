/*
 * Passes each keyPress callback aimed at the game window to
 * ClientRawInputEvent_neoforge.KEY_PRESSED, and cancels vanilla handling when a listener
 * interrupts.
 */
package me.telnero.catoapi.mixin;

import com.mojang.blaze3d.platform.InputConstants;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.client.ClientRawInputEvent_neoforge;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardHandler.class)
public abstract class KeyboardHandlerMixin_neoforge {
    @Inject(method = "keyPress", at = @At("HEAD"), cancellable = true)
    private void onKeyPress(long window, int key, int scanCode, int action, int modifiers, CallbackInfo ci) {
        Minecraft client = Minecraft.getInstance();
        // getWindow().getWindow() is the native GLFW handle, so input from other windows is
        // ignored and raises no event.
        if (window == client.getWindow().getWindow()) {
            // The key name comes from InputConstants.getKey, which takes the scancode as well as
            // the key code.
            String keyName = InputConstants.getKey(key, scanCode).getName();
            EventResult result = ClientRawInputEvent_neoforge.KEY_PRESSED.invoker().process(client, key, scanCode, action, modifiers, keyName);
            if (result.interrupts()) {
                ci.cancel();
            }
        }
    }
}
