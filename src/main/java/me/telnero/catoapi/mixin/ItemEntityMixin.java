package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.common.PlayerEvent;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to hook item entity pickups by players.
 */
@Mixin(class_1542.class)
public abstract class ItemEntityMixin {
    /**
     * Holds a copy of the stack taken just before pickup, for the post event; it is null outside a
     * pickup.
     */
    @Unique private class_1799 cache;

    @Shadow
    public abstract class_1799 method_6983();

    /**
     * Injected before the stack is added to the inventory, which the original method reaches only
     * once the pickup delay and owner checks pass.
     */
    @Inject(method = "method_5694", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1661;method_7394(Lnet/minecraft/class_1799;)Z"), cancellable = true)
    private void prePickup(class_1657 player, CallbackInfo ci) {
        // The copy is needed because the live stack shrinks during pickup; the post event must see
        // the original amount.
        cache = this.method_6983().method_7972(); // Capture item stack before pickup

        class_1542 entity = (class_1542)(Object)this;

        // Pre-Pickup: Can be cancelled
        EventResult result = PlayerEvent.PICKUP_ITEM_PRE.invoker().process(player, entity, this.method_6983());
        // On cancel the cache is left set, and the next prePickup simply overwrites it.
        if (result.interrupts()) {
            ci.cancel();
        }
    }

    /**
     * Fires just before the take call, so it runs only when items are actually taken.
     */
    @Inject(method = "method_5694", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_6103(Lnet/minecraft/class_1297;I)V"))
    private void pickup(class_1657 player, CallbackInfo ci) {
        // Guards against the post hook running without a matching pre capture.
        if (cache == null) return;

        class_1542 entity = (class_1542)(Object)this;

        // Post-Pickup: Informational
        PlayerEvent.PICKUP_ITEM_POST.invoker().process(player, entity, cache);

        // Cleared so a later pickup never reports a stale stack.
        cache = null;
    }
}
