// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();

    private final Map<class_2960, class_9139<class_2540, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    /**
     * Fabric API's register returns the type and codec; this stub returns nothing.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_2540, T> codec) {
        if (codecs.putIfAbsent(id.comp_2242(), codec) != null) {
            throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered!");
        }
    }

    /**
     * Encodes and decodes the payload with its registered codec, as the connection would.
     */
    @SuppressWarnings("unchecked")
    static <T extends class_8710> T transfer(PayloadTypeRegistry registry, class_8710 payload) {
        class_9139<class_2540, T> codec = (class_9139<class_2540, T>) registry.codecs.get(payload.method_56479().comp_2242());
        if (codec == null) throw new IllegalArgumentException("Payload " + payload.method_56479().comp_2242() + " is not registered");
        class_2540 buf = new class_2540(io.netty.buffer.Unpooled.buffer());
        codec.encode(buf, (T) payload);
        return codec.decode(buf);
    }

    /**
     * toServer and toClient, like transfer, have no Fabric API counterpart; they replace the
     * connection's encode and decode.
     */
    public static <T extends class_8710> T toServer(class_8710 payload) {
        return transfer(C2S, payload);
    }

    public static <T extends class_8710> T toClient(class_8710 payload) {
        return transfer(S2C, payload);
    }
}
