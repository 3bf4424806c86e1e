/*
 * Lets BlockEvent_neoforge.PLACE listeners veto a block-item placement on the server by hooking
 * the start of BlockItem.place and returning FAIL before any vanilla placement code runs.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.common.BlockEvent_neoforge;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to hook BlockItem#place.
 * Fails the placement when the CatoAPI event interrupts.
 */
@Mixin(BlockItem.class)
public abstract class BlockItemMixin_neoforge {

    /**
     * Injecting at HEAD with cancellable set means that setting a return value skips the whole
     * vanilla place body.
     */
    @Inject(method = "place", at = @At("HEAD"), cancellable = true)
    private void onPlace(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> cir) {
        // Run event only on server
        if (context.getLevel().isClientSide()) {
            return;
        }

        // Get the calculated BlockState for this placement
        BlockState state = ((BlockItem) (Object) this).getBlock().getStateForPlacement(context);
        // A null state means the block refuses this placement, so listeners are never asked about
        // it.
        if (state == null) {
            // Cannot place block, skip event
            return;
        }

        EventResult result = BlockEvent_neoforge.PLACE.invoker().process(
                context.getLevel(),
                context.getClickedPos(),
                state,
                context.getPlayer()
        );

        // Any other result lets the original method continue unchanged.
        if (result.interrupts()) {
            cir.setReturnValue(InteractionResult.FAIL);
        }
    }
}
