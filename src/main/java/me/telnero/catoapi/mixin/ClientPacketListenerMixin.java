package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.client.ClientPlayerEvent;

import net.minecraft.class_2724;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to hook ClientPlayNetworkHandler#method_11117 to detect respawns.
 * Captures the old and new player instances around the Respawn packet.
 */
@Mixin(class_634.class)
public abstract class ClientPacketListenerMixin {
    /**
     * Only holds a value between the HEAD and TAIL injections of one respawn packet.
     */
    @Unique
    private class_746 cato$oldPlayer;

    /**
     * Must run before the handler replaces the client player, or the old instance would be lost.
     */
    @Inject(method = "method_11117", at = @At("HEAD"))
    private void onHandleRespawnHead(class_2724 packet, CallbackInfo ci) {
        // Capture the old player instance before the client processes the respawn packet.
        this.cato$oldPlayer = class_310.method_1551().field_1724;
    }

    /**
     * Runs only on normal completion; if the handler throws, the field keeps the old player until
     * the next respawn overwrites it.
     */
    @Inject(method = "method_11117", at = @At("TAIL"))
    private void onHandleRespawnTail(class_2724 packet, CallbackInfo ci) {
        // Once the packet is processed, the MinecraftClient has been updated with the new player instance.
        class_746 newPlayer = class_310.method_1551().field_1724;

        // Fire the event to notify other components of the player swap.
        ClientPlayerEvent.CLIENT_PLAYER_RESPAWN.invoker().process(cato$oldPlayer, newPlayer);

        // Cleanup the temporary reference.
        this.cato$oldPlayer = null;
    }
}
