/*
 * Lets EntityEvent_neoforge.ANIMAL_TAME listeners veto TamableAnimal.tame. The hook fires when
 * tame starts, passing the instance as an Animal along with the Player argument.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.common.EntityEvent_neoforge;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TamableAnimal.class)
public abstract class TamableAnimalMixin_neoforge {

    @Inject(method = "tame", at = @At("HEAD"), cancellable = true)
    private void onTame(Player player, CallbackInfo ci) {
        // The cast through Object lets the mixin refer to itself as the target instance.
        Animal animal = (Animal) (Object) this;
        EventResult result = EntityEvent_neoforge.ANIMAL_TAME.invoker().process(animal, player);
        // An interrupting result cancels at the head, so tame returns without running any of its
        // body.
        if (result.interrupts()) {
            ci.cancel();
        }
    }
}
