/*
 * Hooks class_3218 for two events, and both pass the level itself, taken by casting the mixin
 * instance. EntityEvent.ADD fires before method_8649 adds an entity and may veto it.
 * LifecycleEvent.SERVER_LEVEL_SAVE fires before method_14176 runs.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.common.EntityEvent;
import me.telnero.catoapi.event.types.common.LifecycleEvent;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3536;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public abstract class ServerLevelMixin {

    /**
     * Intercepts the addition of fresh entities to the level.
     * Listeners can interrupt it, in which case the entity is not added.
     */
    @Inject(method = "method_8649", at = @At("HEAD"), cancellable = true)
    private void onAddFreshEntity(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        // The double cast through Object is needed because the mixin class is not declared as a
        // subtype of class_3218.
        class_3218 level = (class_3218) (Object) this;
        EventResult result = EntityEvent.ADD.invoker().process(entity, level);
        if (result.interrupts()) {
            // Setting a return value also cancels the call, so the caller gets false and the body
            // never runs.
            cir.setReturnValue(false);
        }
    }

    /**
     * This hook is not cancellable, so the save always goes on. The event fires for every call,
     * whatever the boolean arguments are.
     */
    @Inject(method = "method_14176", at = @At("HEAD"))
    private void onSave(class_3536 progressListener, boolean flush, boolean skipSave, CallbackInfo ci) {
        LifecycleEvent.SERVER_LEVEL_SAVE.invoker().process((class_3218) (Object) this);
    }

}
