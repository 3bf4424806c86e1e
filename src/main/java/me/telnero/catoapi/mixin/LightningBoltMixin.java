/*
 * Fires LightningEvent.STRIKE on the server with the entities near a lightning bolt on the tick it
 * deals damage, sampling them at the start of that tick.
 */
package me.telnero.catoapi.mixin;

import java.util.List;

import me.telnero.catoapi.event.types.common.LightningEvent;

import net.minecraft.class_1297;
import net.minecraft.class_1538;
import net.minecraft.class_238;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to detect lightning strikes.
 */
@Mixin(class_1538.class)
public abstract class LightningBoltMixin {
    @Shadow private int field_7185; // life

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1538 bolt = (class_1538)(Object)this;
        // Client copies of the bolt never fire the event.
        if (bolt.method_37908().method_8608()) return;

        // The damage in LightningBolt is applied when life == 2
        if (this.field_7185 == 2) {
            // The box spans 3 blocks each way horizontally and from 3 below to 9 above the bolt;
            // at y 64 that is 61 to 73.
            class_238 box = new class_238(
                bolt.method_23317() - 3.0, bolt.method_23318() - 3.0, bolt.method_23321() - 3.0,
                bolt.method_23317() + 3.0, bolt.method_23318() + 6.0 + 3.0, bolt.method_23321() + 3.0
            );
            // Passing the bolt as the first argument keeps it out of the list; method_5805 filters
            // the remainder.
            List<class_1297> struck = bolt.method_37908().method_8333(bolt, box, class_1297::method_5805);

            LightningEvent.STRIKE.invoker().process(bolt, bolt.method_37908(), bolt.method_19538(), struck);
        }
    }
}
