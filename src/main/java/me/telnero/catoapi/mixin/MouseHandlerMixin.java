/*
 * Forwards input from class_312 to ClientRawInputEvent listeners: calls to method_1598, and calls
 * to method_1601 whose action is 1. Each hook acts only for the window pointer held by the
 * class_310 instance, and rebuilds the cursor position the same way before firing. The pre hook at
 * the head of method_1601 may cancel the call, while the post hook at its return only reports.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.client.ClientRawInputEvent;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseHandlerMixin {


    /**
     * Cancelling here skips the whole body of method_1598, so the scroll input is dropped.
     */
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void onScroll(long windowPointer, double xOffset, double yOffset, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Calls for any other window pointer pass through with no event.
        if (windowPointer == client.method_22683().method_4490()) {
            // Each axis is scaled by a ratio: a field_1729.method_1603() value of 800, times 960,
            // divided by 1920, gives 400. The y axis uses method_4502 and method_4506 in the same
            // way.
            double mouseX = client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4489();
            double mouseY = client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4506();
            EventResult result = ClientRawInputEvent.MOUSE_SCROLLED.invoker().process(client, mouseX, mouseY, xOffset, yOffset);
            if (result.interrupts()) {
                ci.cancel();
            }
        }
    }

    @Inject(method = "method_1601", at = @At("HEAD"), cancellable = true)
    private void onPressPre(long windowPointer, int button, int action, int modifiers, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Any action other than 1 passes through with no event.
        if (windowPointer == client.method_22683().method_4490() && action == 1) {
            double mouseX = client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4489();
            double mouseY = client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4506();
            EventResult result = ClientRawInputEvent.MOUSE_CLICKED_PRE.invoker().process(client, mouseX, mouseY, button);
            if (result.interrupts()) {
                ci.cancel();
            }
        }
    }

    /**
     * This hook is not cancellable and ignores the listener result. When the pre hook cancels, the
     * early return also skips this hook.
     */
    @Inject(method = "method_1601", at = @At("RETURN"))
    private void onPressPost(long windowPointer, int button, int action, int modifiers, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (windowPointer == client.method_22683().method_4490() && action == 1) {
            double mouseX = client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4489();
            double mouseY = client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4506();
            ClientRawInputEvent.MOUSE_CLICKED_POST.invoker().process(client, mouseX, mouseY, button);
        }
    }

}
