/*
 * Fires PlayerEvent_neoforge.OPEN_MENU after ServerPlayer.initMenu finishes and
 * PlayerEvent_neoforge.CLOSE_MENU when doCloseContainer starts. Both pass the player, cast from
 * the mixin instance, and the menu involved.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.common.PlayerEvent_neoforge;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMenuMixin_neoforge {

    /**
     * TAIL injects before the last return, so listeners see the menu after initMenu's body has
     * run.
     */
    @Inject(method = "initMenu", at = @At("TAIL"))
    private void onOpenMenu(AbstractContainerMenu menu, CallbackInfo ci) {
        ServerPlayer player = (ServerPlayer) (Object) this;
        PlayerEvent_neoforge.OPEN_MENU.invoker().process(player, menu);
    }

    @Inject(method = "doCloseContainer", at = @At("HEAD"))
    private void onCloseMenu(CallbackInfo ci) {
        ServerPlayer player = (ServerPlayer) (Object) this;
        // containerMenu is read before doCloseContainer's body runs, and a null value fires
        // nothing.
        if (player.containerMenu != null) {
            PlayerEvent_neoforge.CLOSE_MENU.invoker().process(player, player.containerMenu);
        }
    }
}
