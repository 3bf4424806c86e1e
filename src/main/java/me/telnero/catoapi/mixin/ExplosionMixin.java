package me.telnero.catoapi.mixin;

import java.util.List;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.common.ExplosionEvent;

import net.minecraft.class_1297;
import net.minecraft.class_1927;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9892;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to detect and intercept explosions.
 * Provides PRE (cancellable) and DETONATE events.
 */
@Mixin(class_9892.class)
public abstract class ExplosionMixin {
    /**
     * These shadows must match the target's field names and types, or the mixin fails to apply.
     */
    @Shadow @Final private class_3218 field_52622; // level
    @Shadow @Final private class_243 field_52623;    // center
    @Shadow @Final private float field_52625;       // radius

    /**
     * PRE Explosion Check: Intercepts the explosion before the world is modified.
     */
    @Inject(method = "method_61737", at = @At("HEAD"), cancellable = true)
    private void onExplode(CallbackInfo ci) {
        // Runs before any blocks or entities are touched; cancelling skips the whole explosion and
        // the TAIL hook as well.
        EventResult result = ExplosionEvent.PRE.invoker().process(this.field_52622, (class_1927) (Object) this);
        if (result.interrupts()) {
            ci.cancel();
        }
    }

    /**
     * Post-Explosion: Identifies affected entities and fires the DETONATE event
     * after method_61737 has run.
     */
    @Inject(method = "method_61737", at = @At("TAIL"))
    private void onExplodeTail(CallbackInfo ci) {
        // Find entities within blast radius
        double r = this.field_52625 * 2.0;
        // The same center is used for both the box and the distance test below.
        double x = this.field_52623.method_10216();
        double y = this.field_52623.method_10214();
        double z = this.field_52623.method_10215();
        
        // The cube is twice the radius on each side, e.g. radius 4 gives r 8 and a 16-block-wide
        // box.
        class_238 box = new class_238(x - r, y - r, z - r, x + r, y + r, z + r);
        
        // Entities within the blast sphere
        List<class_1297> affected = this.field_52622.method_8333(null, box, 
            entity -> entity.method_5649(x, y, z) <= r * r
        );
        
        // The list is computed after the blast; entities it killed are still in the level and
        // are included.
        ExplosionEvent.DETONATE.invoker().process(this.field_52622, (class_1927) (Object) this, affected);
    }
}
