// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers, and sends to the
// integrated server of this process.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public interface Context {
        class_310 client();

        class_746 player();
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /**
     * Unlike Fabric API, which writes to the connection, this passes the encoded-then-decoded
     * payload straight to the integrated server.
     */
    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        class_3222 sender = client.method_1576().method_3760().method_14602(client.field_1724.method_5667());
        ServerPlayNetworking.receive(sender, PayloadTypeRegistry.toServer(payload));
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 target, T payload) {
        class_310 client = class_310.method_1551();
        // Payloads for other players are dropped; the handler runs immediately on this thread.
        if (client == null || client.field_1724 == null || !client.field_1724.method_5667().equals(target.method_5667())) return;
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (handler != null) handler.receive(payload, new Context() {
            public class_310 client() {
                return client;
            }

            public class_746 player() {
                return client.field_1724;
            }
        });
    }
}
