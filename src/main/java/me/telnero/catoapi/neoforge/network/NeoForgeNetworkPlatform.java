/*
 * Carries every Cato packet over NeoForge as a CatoPayload, which holds the packet id and the raw
 * body bytes. registerReceiver only records receivers by id. When RegisterPayloadHandlersEvent
 * fires, each record becomes a payload type, a codec and a handler, registered in the direction
 * its PacketTarget names. Each send method drains the caller's buffer into a byte array and passes
 * the payload to PacketDistributor. Receivers added after the event are stored but never reach
 * NeoForge.
 */
package me.telnero.catoapi.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import me.telnero.catoapi.network.PacketContext_neoforge;
import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.platform.NetworkPlatform_neoforge;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NeoForgeNetworkPlatform implements NetworkPlatform_neoforge {

    public record CatoPayload(ResourceLocation id, byte[] bytes) implements CustomPacketPayload {
        /**
         * The body is written with no length prefix, and the decoder takes every byte still
         * readable. The buffer the decoder sees must therefore hold exactly one payload's body.
         */
        public static StreamCodec<FriendlyByteBuf, CatoPayload> createCodec(ResourceLocation payloadId) {
            return StreamCodec.of(
                    (buf, payload) -> buf.writeBytes(payload.bytes()),
                    buf -> {
                        // Sizes the array to what is left: 12 readable bytes give a 12-byte body.
                        byte[] bytes = new byte[buf.readableBytes()];
                        buf.readBytes(bytes);
                        // The id comes from the codec's closure, not from the wire, so each id
                        // needs its own codec.
                        return new CatoPayload(payloadId, bytes);
                    }
            );
        }

        @Override
        public Type<? extends CustomPacketPayload> type() {
            // Built fresh on each call. Type is a record, so equality still goes by id.
            return new Type<>(id);
        }
    }

    /**
     * Pairs the direction a packet may travel with the callback that handles its body.
     */
    private record Receiver(PacketTarget target, NetworkReceiver_neoforge receiver) {
    }

    /**
     * Receivers by packet id; a later one with the same id replaces the earlier, as in
     * CatoNetwork_neoforge.
     */
    private final Map<ResourceLocation, Receiver> receivers = new LinkedHashMap<>();

    /**
     * NeoForge takes payload types only while it posts RegisterPayloadHandlersEvent on the mod
     * bus, after the mods are constructed; packets registered before then are recorded and
     * registered there.
     */
    public NeoForgeNetworkPlatform(IEventBus modBus) {
        modBus.addListener(this::onRegisterPayloads);
    }

    @Override
    public void registerReceiver(ResourceLocation id, PacketTarget target, NetworkReceiver_neoforge receiver) {
        receivers.put(id, new Receiver(target, receiver));
    }

    private void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // Every payload here is registered under the same version string.
        PayloadRegistrar registrar = event.registrar("1");
        // Insertion order decides registration order. Re-putting an existing id replaces its
        // receiver but keeps the id's original position.
        receivers.forEach((id, entry) -> {
            CustomPacketPayload.Type<CatoPayload> type = new CustomPacketPayload.Type<>(id);
            StreamCodec<FriendlyByteBuf, CatoPayload> codec = CatoPayload.createCodec(id);
            // The body is wrapped, not copied; handlers run on the main thread through the
            // context's work queue.
            IPayloadHandler<CatoPayload> handler = (payload, context) ->
                    entry.receiver().receive(new FriendlyByteBuf(Unpooled.wrappedBuffer(payload.bytes())),
                            new PacketContext_neoforge(context.player(), context.flow() == PacketFlow.CLIENTBOUND, context::enqueueWork));
            // Each target maps to exactly one registrar call. CLIENT means server-to-client,
            // SERVER means client-to-server, and BIDIRECTIONAL means both.
            switch (entry.target()) {
                case CLIENT -> registrar.playToClient(type, codec, handler);
                case SERVER -> registrar.playToServer(type, codec, handler);
                case BIDIRECTIONAL -> registrar.playBidirectional(type, codec, handler);
            }
        });
    }

    @Override
    public void sendToServer(ResourceLocation id, FriendlyByteBuf buf) {
        // Reading moves the source buffer's reader index, so the caller's buffer comes back
        // drained. Five readable bytes become a five-byte body.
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
        // The body is copied once, and the same payload object goes to each player. An empty
        // iterable still drains the buffer but sends nothing.
        byte[] arr = new byte[buf.readableBytes()];
        buf.readBytes(arr);
        CatoPayload payload = new CatoPayload(id, arr);
        for (ServerPlayer p : players) {
            PacketDistributor.sendToPlayer(p, payload);
        }
    }
}
