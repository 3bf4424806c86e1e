// Stand-in for Fabric API's ServerPlayNetworking. Sends go through a loopback to the client of this
// process when the player is its own; packets for other players leave the process.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class ServerPlayNetworking {
    public static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public interface Context {
        class_3222 player();
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /**
     * Unlike Fabric API, this reaches only the local client's own player; other players get
     * nothing.
     */
    public static void send(class_3222 player, class_8710 payload) {
        ClientPlayNetworking.receive(player, PayloadTypeRegistry.toClient(payload));
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 sender, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (handler != null) handler.receive(payload, () -> sender);
    }
}
