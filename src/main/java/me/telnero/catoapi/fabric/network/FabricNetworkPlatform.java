/*
 * Carries API packets over Fabric payload networking by wrapping a buffer's readable bytes in a
 * CatoPayload keyed by its class_2960 id. registerReceiver registers the payload type and codec
 * for each requested direction. It then installs a global receiver that rewraps the bytes in a
 * class_2540 and passes them to the NetworkReceiver with a PacketContext. Each send method copies
 * the readable bytes out and sends them as a CatoPayload. The codec writes those bytes as they are
 * and decodes whatever is readable.
 */
package me.telnero.catoapi.fabric.network;

import io.netty.buffer.Unpooled;

import me.telnero.catoapi.network.PacketContext;
import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.platform.NetworkPlatform;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Fabric网络平台实现
 */
public class FabricNetworkPlatform implements NetworkPlatform {

    @Override
    public void registerReceiver(class_2960 id, PacketTarget target, NetworkReceiver receiver) {
        // 使用自定义负载类型与编解码器
        class_8710.class_9154<CatoPayload> payloadId = new class_8710.class_9154<>(id);
        // The codec captures id, so payloads decoded through it keep the id they were registered
        // under.
        class_9139<class_2540, CatoPayload> codec = CatoPayload.createCodec(id);

        // 根据目标注册接收器
        if (target == PacketTarget.SERVER || target == PacketTarget.BIDIRECTIONAL) {
            // 注册到服务端
            PayloadTypeRegistry.playC2S().register(payloadId, codec);
            // On the server the context's flag is false and the server comes from the sender's
            // method_37908().method_8503(); the client receiver passes true and context.client().
            ServerPlayNetworking.registerGlobalReceiver(payloadId, (payload, context) -> {
                // Unpooled.wrappedBuffer wraps the payload's array without copying, so buf reads
                // payload.bytes directly.
                class_2540 buf = new class_2540(Unpooled.wrappedBuffer(payload.bytes()));
                PacketContext packetContext = new PacketContext(
                    context.player(),
                    false,
                    context.player().method_37908().method_8503()
                );
                receiver.receive(buf, packetContext);
            });
        }

        // BIDIRECTIONAL passes both checks, so the id is registered in both playC2S and playS2C
        // with its own receiver for each.
        if (target == PacketTarget.CLIENT || target == PacketTarget.BIDIRECTIONAL) {
            // 注册到客户端
            PayloadTypeRegistry.playS2C().register(payloadId, codec);
            // Any Throwable from client registration is swallowed, so a failure there leaves the
            // server-side registration from the branch above in place.
            try {
                ClientPlayNetworking.registerGlobalReceiver(payloadId, (payload, context) -> {
                    class_2540 buf = new class_2540(Unpooled.wrappedBuffer(payload.bytes()));
                    PacketContext packetContext = new PacketContext(
                        context.player(),
                        true,
                        context.client()
                    );
                    receiver.receive(buf, packetContext);
                });
            } catch (Throwable ignored) {
                // 客户端注册失败时忽略
            }
        }
    }

    @Override
    public void sendToServer(class_2960 id, class_2540 buf) {
        // The array is sized to buf.readableBytes() and filled by method_52979, so the payload
        // holds exactly the bytes that were readable at send time.
        byte[] bytes = new byte[buf.readableBytes()];
        buf.method_52979(bytes);
        CatoPayload payload = new CatoPayload(id, bytes);
        ClientPlayNetworking.send(payload);
    }

    @Override
    public void sendToPlayer(class_3222 player, class_2960 id, class_2540 buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.method_52979(bytes);
        CatoPayload payload = new CatoPayload(id, bytes);
        ServerPlayNetworking.send(player, payload);
    }

    @Override
    public void sendToAllPlayers(Iterable<class_3222> players, class_2960 id, class_2540 buf) {
        // The bytes are copied out once and the same array backs every player's payload; with an
        // empty players iterable nothing is sent.
        byte[] bytes = new byte[buf.readableBytes()];
        buf.method_52979(bytes);
        for (class_3222 player : players) {
            CatoPayload payload = new CatoPayload(id, bytes);
            ServerPlayNetworking.send(player, payload);
        }
    }

    /**
     * 自定义负载类，携带数据包的原始字节
     */
    public record CatoPayload(class_2960 id, byte[] bytes) implements class_8710 {
        /**
         * Decoding reads every remaining readable byte, so a payload always spans to the end of
         * the buffer it is decoded from.
         */
        public static class_9139<class_2540, CatoPayload> createCodec(class_2960 id) {
            return class_9139.method_56437(
                (buf, payload) -> buf.method_52983(payload.bytes()),
                buf -> {
                    byte[] bytes = new byte[buf.readableBytes()];
                    buf.method_52979(bytes);
                    return new CatoPayload(id, bytes);
                }
            );
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            // A new class_9154 is built from id on each call, matching the one created in
            // registerReceiver.
            return new class_8710.class_9154<>(id);
        }
    }
}
