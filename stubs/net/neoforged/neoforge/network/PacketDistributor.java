// Stand-in for NeoForge's PacketDistributor. The transport is a loopback: a payload is encoded,
// decoded and handed to the handler registered for its direction, between the client and the
// integrated server of this process. Payloads for players of other clients leave the process.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    private record Context(Player player, PacketFlow flow) implements IPayloadContext {
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // Runs the task at once on the calling thread, where NeoForge queues it for the main
            // thread.
            return CompletableFuture.runAsync(task, Runnable::run);
        }
    }

    public static void sendToServer(CustomPacketPayload payload) {
        Minecraft client = Minecraft.getInstance();
        ServerPlayer sender = client.getSingleplayerServer().getPlayerList().getPlayer(client.player.getUUID());
        deliver(PayloadRegistrar.TO_SERVER, payload, new Context(sender, PacketFlow.SERVERBOUND), "server");
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Minecraft client = Minecraft.getInstance();
        boolean local = client != null && client.player != null && client.player.getUUID().equals(player.getUUID());
        Context context = new Context(local ? client.player : null, PacketFlow.CLIENTBOUND);
        deliver(PayloadRegistrar.TO_CLIENT, payload, local ? context : null, "client");
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Map<ResourceLocation, PayloadRegistrar.Registration<?>> map, CustomPacketPayload payload,
                                                                Context context, String side) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) map.get(payload.type().id());
        if (registration == null) {
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " may not be sent to the " + side + "!");
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        ((StreamCodec<? super FriendlyByteBuf, CustomPacketPayload>) registration.codec()).encode(buf, payload);
        // The handler runs inside the send call before it returns, unlike NeoForge, which handles
        // a payload when it arrives over the connection.
        if (context != null) registration.handler().handle(registration.codec().decode(buf), context);
    }
}
