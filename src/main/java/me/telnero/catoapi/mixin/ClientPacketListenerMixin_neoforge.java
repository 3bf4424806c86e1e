package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.client.ClientPlayerEvent_neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to hook ClientPacketListener#handleRespawn to detect respawns.
 * Captures the old and new player instances around the Respawn packet.
 */
@Mixin(ClientPacketListener.class)
public abstract class ClientPacketListenerMixin_neoforge {
    /**
     * Populated at HEAD and cleared at TAIL of handleRespawn, so it is non-null only while a
     * respawn is being handled.
     */
    @Unique
    private LocalPlayer cato$oldPlayer;

    /**
     * Captured before handleRespawn swaps Minecraft.player; the old reference may be null when
     * there was no player yet.
     */
    @Inject(method = "handleRespawn", at = @At("HEAD"))
    private void onHandleRespawnHead(ClientboundRespawnPacket packet, CallbackInfo ci) {
        // Capture the old player instance before the client processes the respawn packet.
        this.cato$oldPlayer = Minecraft.getInstance().player;
    }

    /**
     * Fires after the swap, so newPlayer is the replacement; old and new may be the same object if
     * the handler reused it.
     */
    @Inject(method = "handleRespawn", at = @At("TAIL"))
    private void onHandleRespawnTail(ClientboundRespawnPacket packet, CallbackInfo ci) {
        // Once the packet is processed, Minecraft has been updated with the new player instance.
        LocalPlayer newPlayer = Minecraft.getInstance().player;

        // Fire the event to notify other components of the player swap.
        ClientPlayerEvent_neoforge.CLIENT_PLAYER_RESPAWN.invoker().process(cato$oldPlayer, newPlayer);

        // Cleanup the temporary reference.
        this.cato$oldPlayer = null;
    }
}
