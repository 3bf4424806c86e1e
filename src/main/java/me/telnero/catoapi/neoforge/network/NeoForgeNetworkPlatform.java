package me.telnero.catoapi.neoforge.network;

import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.platform.NetworkPlatform_neoforge;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class NeoForgeNetworkPlatform implements NetworkPlatform_neoforge {

    /**
     * Carries an already serialized body; the id travels inside the record and is not written by
     * the codec.
     */
    public record CatoPayload(ResourceLocation id, byte[] bytes) implements CustomPacketPayload {
        /**
         * The codec is bound to one id because the decoded bytes hold no id of their own.
         */
        public static StreamCodec<FriendlyByteBuf, CatoPayload> createCodec(ResourceLocation payloadId) {
            return StreamCodec.of(
                    (buf, payload) -> buf.writeBytes(payload.bytes()),
                    buf -> {
                        // Reads everything left in the buffer as the body, so the payload must be
                        // the last thing in its frame.
                        byte[] bytes = new byte[buf.readableBytes()];
                        buf.readBytes(bytes);
                        return new CatoPayload(payloadId, bytes);
                    }
            );
        }

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return new Type<>(id);
        }
    }

    /**
     * Has an empty body: this platform never wires incoming packets to a receiver.
     */
    @Override
    public void registerReceiver(ResourceLocation id, PacketTarget target, NetworkReceiver_neoforge receiver) {
    }

    @Override
    public void sendToServer(ResourceLocation id, FriendlyByteBuf buf) {
        // Copies the readable bytes out, leaving the caller's buffer with nothing readable.
        byte[] arr = new byte[buf.readableBytes()];
        buf.readBytes(arr);
        PacketDistributor.sendToServer(new CatoPayload(id, arr));
    }

    @Override
    public void sendToPlayer(ServerPlayer player, ResourceLocation id, FriendlyByteBuf buf) {
        byte[] arr = new byte[buf.readableBytes()];
        buf.readBytes(arr);
        PacketDistributor.sendToPlayer(player, new CatoPayload(id, arr));
    }

    @Override
    public void sendToAllPlayers(Iterable<ServerPlayer> players, ResourceLocation id, FriendlyByteBuf buf) {
        // Serializes once and sends the same payload object to every player; an empty iterable
        // sends nothing.
        byte[] arr = new byte[buf.readableBytes()];
        buf.readBytes(arr);
        CatoPayload payload = new CatoPayload(id, arr);
        for (ServerPlayer p : players) {
            PacketDistributor.sendToPlayer(p, payload);
        }
    }
}
