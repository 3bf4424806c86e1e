/*
 * Registers annotated packet classes and routes them through a pluggable NetworkPlatform. register
 * reads each class's @CatoPacket id and target and gathers its @PacketHandler methods. It then
 * indexes the class and, if a platform is set, installs a receiver that decodes the body with
 * PacketSerializer and calls the matching handlers. The send methods find the class's id, encode
 * the packet into a new buffer and hand it to the platform. setPlatform has to come before
 * register, because classes registered while the platform is null get no receiver, and sends do
 * nothing while it is null.
 */
package me.telnero.catoapi.network;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketHandler;
import me.telnero.catoapi.network.internal.PacketSerializer;
import me.telnero.catoapi.network.platform.NetworkPlatform;
import me.telnero.catoapi.utils.CatoResourceLocation;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class CatoNetwork {

    /**
     * Null until setPlatform is called. Every send method checks it first.
     */
    private static NetworkPlatform platform;

    /**
     * Keyed by exact runtime class; getInfo uses it to find a packet's id. Registering a class
     * again replaces its entry.
     */
    private static final Map<Class<?>, CatoPacketInfo> REGISTRATION_BY_CLASS = new HashMap<>();
    /**
     * When two classes share an id, the later registration owns the entry.
     */
    private static final Map<class_2960, CatoPacketInfo> REGISTRATION_BY_ID = new HashMap<>();

    private static class CatoPacketInfo {
        final Class<?> clazz;
        final CatoPacket annotation;
        final class_2960 id;
        /**
         * Filled once in register and read again for every received packet.
         */
        final List<HandlerMethodInfo> handlers = new ArrayList<>();

        CatoPacketInfo(Class<?> clazz, CatoPacket annotation, class_2960 id) {
            this.clazz = clazz;
            this.annotation = annotation;
            this.id = id;
        }
    }

    /**
     * Affects only registrations made afterwards. Classes registered earlier are not handed to the
     * new platform.
     */
    public static void setPlatform(NetworkPlatform netPlatform) {
        platform = netPlatform;
    }
    public static NetworkPlatform getPlatform() {
        return platform;
    }

    private static class HandlerMethodInfo {
        final Method method;
        final PacketHandler annotation;

        HandlerMethodInfo(Method method, PacketHandler annotation) {
            this.method = method;
            this.annotation = annotation;
        }
    }

    public static void register(Class<?>... packetClasses) {
        for (Class<?> clazz : packetClasses) {
            CatoPacket annotation = clazz.getAnnotation(CatoPacket.class);
            if (annotation == null) {
                throw new IllegalArgumentException("Class " + clazz.getName() + " missing @CatoPacket");
            }

            class_2960 loc = CatoResourceLocation.parse(annotation.id()).getId();

            CatoPacketInfo info = new CatoPacketInfo(clazz, annotation, loc);

            // Returns only methods declared on this class, including private and static ones, not
            // inherited ones. Their order is unspecified, so handler order is not fixed.
            for (Method m : clazz.getDeclaredMethods()) {
                PacketHandler handlerAnn = m.getAnnotation(PacketHandler.class);
                if (handlerAnn != null) {
                    // Needed so private handler methods can be invoked reflectively later.
                    m.setAccessible(true);
                    info.handlers.add(new HandlerMethodInfo(m, handlerAnn));
                }
            }

            REGISTRATION_BY_CLASS.put(clazz, info);
            REGISTRATION_BY_ID.put(loc, info);

            if (platform != null) {
                // The receiver captures clazz and info, so each id decodes into its own class.
                platform.registerReceiver(loc, annotation.target(), (buf, context) -> {
                    Object packetInstance = PacketSerializer.decode(buf, clazz);

                    // A packet that arrives on the client runs the CLIENT handlers and the
                    // BIDIRECTIONAL ones. On the server it runs the SERVER handlers and the
                    // BIDIRECTIONAL ones.
                    PacketTarget side = context.isClient() ? PacketTarget.CLIENT : PacketTarget.SERVER;

                    invokeHandlers(info, side, packetInstance, context);
                });
            }
        }
    }

    private static void invokeHandlers(CatoPacketInfo info, PacketTarget side, Object packet, PacketContext context) {
        for (HandlerMethodInfo handlerInfo : info.handlers) {
            PacketTarget handlerTarget = handlerInfo.annotation.target();

            // Each handler is checked separately. A failure in one is logged, and the remaining
            // handlers still run.
            if (handlerTarget == PacketTarget.BIDIRECTIONAL || handlerTarget == side) {
                try {
                    Method m = handlerInfo.method;
                    // Instance handlers run on the freshly decoded packet object itself.
                    Object targetInstance = Modifier.isStatic(m.getModifiers()) ? null : packet;

                    // Handlers take no arguments, the packet or the context, or both in either order
                    if (m.getParameterCount() == 1) {
                        Class<?> firstParam = m.getParameterTypes()[0];
                        if (PacketContext.class.isAssignableFrom(firstParam)) {
                            m.invoke(targetInstance, context);
                        } else {
                            m.invoke(targetInstance, packet);
                        }
                    } else if (m.getParameterCount() == 2) {
                        Class<?> firstParam = m.getParameterTypes()[0];
                        if (PacketContext.class.isAssignableFrom(firstParam)) {
                            m.invoke(targetInstance, context, packet);
                        } else {
                            m.invoke(targetInstance, packet, context);
                        }
                    } else {
                        // Zero-parameter handlers land here. So do handlers with three or more
                        // parameters; for those, invoke throws IllegalArgumentException, which the
                        // catch below logs.
                        m.invoke(targetInstance);
                    }
                } catch (Exception e) {
                    // Also catches InvocationTargetException, which wraps anything the handler
                    // itself throws.
                    CatoAPI.LOG.error("Error executing @PacketHandler for " + info.annotation.id(), e);
                }
            }
        }
    }

    public static void sendToServer(Object packet) {
        // Returns before getInfo runs, so a null or unregistered packet is not reported while no
        // platform is set.
        if (platform == null) return;
        CatoPacketInfo info = getInfo(packet);
        class_2540 buf = createBuffer();
        PacketSerializer.encode(buf, packet);
        platform.sendToServer(info.id, buf);
    }

    public static void sendToPlayer(class_3222 player, Object packet) {
        if (platform == null) return;
        CatoPacketInfo info = getInfo(packet);
        class_2540 buf = createBuffer();
        PacketSerializer.encode(buf, packet);
        platform.sendToPlayer(player, info.id, buf);
    }

    public static void sendToAllPlayers(Iterable<class_3222> players, Object packet) {
        if (platform == null) return;
        CatoPacketInfo info = getInfo(packet);
        class_2540 buf = createBuffer();
        PacketSerializer.encode(buf, packet);
        platform.sendToAllPlayers(players, info.id, buf);
    }

    private static CatoPacketInfo getInfo(Object packet) {
        if (packet == null) throw new IllegalArgumentException("Packet cannot be null");
        // Exact-class lookup: an instance of a subclass of a registered packet class is not found,
        // and the call throws.
        CatoPacketInfo info = REGISTRATION_BY_CLASS.get(packet.getClass());
        if (info == null) {
            throw new IllegalStateException("Packet class " + packet.getClass().getName() + " not registered");
        }
        return info;
    }

    private static class_2540 createBuffer() {
        // A new unpooled heap buffer for each send, so no buffer is shared between calls.
        return new class_2540(Unpooled.buffer());
    }
}
