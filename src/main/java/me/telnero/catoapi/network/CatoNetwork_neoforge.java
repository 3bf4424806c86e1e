/*
 * Registers annotated packet classes against NeoForge types and routes them through a
 * NetworkPlatform_neoforge. register reads each class's @CatoPacket id and target and collects its
 * @PacketHandler methods. It stores the class by type and by id, and, if a platform is set,
 * registers a receiver that decodes the body with PacketSerializer_neoforge and dispatches to
 * matching handlers. Sending encodes the packet into a new buffer and passes it on with the
 * class's id. With NeoForgeNetworkPlatform, register must run after setPlatform and before
 * RegisterPayloadHandlersEvent fires, or the payload is never registered with NeoForge.
 */
package me.telnero.catoapi.network;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketHandler;
import me.telnero.catoapi.network.internal.PacketSerializer_neoforge;
import me.telnero.catoapi.network.platform.NetworkPlatform_neoforge;
import me.telnero.catoapi.utils.CatoResourceLocation_neoforge;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class CatoNetwork_neoforge {

    /**
     * Stays null until setPlatform runs. While it is null, every send returns without doing
     * anything.
     */
    private static NetworkPlatform_neoforge platform;

    /**
     * Lookup used when sending. A repeated class registration overwrites the earlier one.
     */
    private static final Map<Class<?>, CatoPacketInfo_neoforge> REGISTRATION_BY_CLASS = new HashMap<>();
    /**
     * Keyed by parsed id. If two classes use the same id, the last one registered wins here, and
     * so does its platform receiver.
     */
    private static final Map<ResourceLocation, CatoPacketInfo_neoforge> REGISTRATION_BY_ID = new HashMap<>();

    private static class CatoPacketInfo_neoforge {
        final Class<?> clazz;
        final CatoPacket annotation;
        final ResourceLocation id;
        /**
         * Built during register and walked on every incoming packet of this id.
         */
        final List<HandlerMethodInfo_neoforge> handlers = new ArrayList<>();

        CatoPacketInfo_neoforge(Class<?> clazz, CatoPacket annotation, ResourceLocation id) {
            this.clazz = clazz;
            this.annotation = annotation;
            this.id = id;
        }
    }

    /**
     * Earlier registrations are not replayed onto the new platform. Only later register calls
     * reach it.
     */
    public static void setPlatform(NetworkPlatform_neoforge netPlatform) {
        platform = netPlatform;
    }
    public static NetworkPlatform_neoforge getPlatform() {
        return platform;
    }

    private static class HandlerMethodInfo_neoforge {
        final Method method;
        final PacketHandler annotation;

        HandlerMethodInfo_neoforge(Method method, PacketHandler annotation) {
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

            ResourceLocation loc = CatoResourceLocation_neoforge.parse(annotation.id()).getId();

            CatoPacketInfo_neoforge info = new CatoPacketInfo_neoforge(clazz, annotation, loc);

            // Covers this class's own methods, private and static included, but not inherited
            // ones. Reflection gives no fixed order, so handlers may run in any order.
            for (Method m : clazz.getDeclaredMethods()) {
                PacketHandler handlerAnn = m.getAnnotation(PacketHandler.class);
                if (handlerAnn != null) {
                    // Lets handlers declared private still be invoked from here.
                    m.setAccessible(true);
                    info.handlers.add(new HandlerMethodInfo_neoforge(m, handlerAnn));
                }
            }

            REGISTRATION_BY_CLASS.put(clazz, info);
            REGISTRATION_BY_ID.put(loc, info);

            if (platform != null) {
                // Captures clazz and info, so the body decodes into the class registered for this
                // id.
                platform.registerReceiver(loc, annotation.target(), (buf, context) -> {
                    Object packetInstance = PacketSerializer_neoforge.decode(buf, clazz);

                    // With NeoForgeNetworkPlatform, isClient is true for clientbound packets.
                    // Those run the CLIENT and BIDIRECTIONAL handlers, and serverbound packets run
                    // the SERVER and BIDIRECTIONAL ones.
                    PacketTarget side = context.isClient() ? PacketTarget.CLIENT : PacketTarget.SERVER;

                    invokeHandlers(info, side, packetInstance, context);
                });
            }
        }
    }

    private static void invokeHandlers(CatoPacketInfo_neoforge info, PacketTarget side, Object packet, PacketContext_neoforge context) {
        for (HandlerMethodInfo_neoforge handlerInfo : info.handlers) {
            PacketTarget handlerTarget = handlerInfo.annotation.target();

            // Handlers are matched and run one at a time, so one failing handler does not stop the
            // rest.
            if (handlerTarget == PacketTarget.BIDIRECTIONAL || handlerTarget == side) {
                try {
                    Method m = handlerInfo.method;
                    // Non-static handlers are invoked on the decoded packet; static ones get a
                    // null receiver.
                    Object targetInstance = Modifier.isStatic(m.getModifiers()) ? null : packet;

                    // Handlers take no arguments, the packet or the context, or both in either order
                    if (m.getParameterCount() == 1) {
                        Class<?> firstParam = m.getParameterTypes()[0];
                        if (PacketContext_neoforge.class.isAssignableFrom(firstParam)) {
                            m.invoke(targetInstance, context);
                        } else {
                            m.invoke(targetInstance, packet);
                        }
                    } else if (m.getParameterCount() == 2) {
                        Class<?> firstParam = m.getParameterTypes()[0];
                        if (PacketContext_neoforge.class.isAssignableFrom(firstParam)) {
                            m.invoke(targetInstance, context, packet);
                        } else {
                            m.invoke(targetInstance, packet, context);
                        }
                    } else {
                        // Handlers with no parameters run here. A method with three or more also
                        // reaches this line, and its IllegalArgumentException is caught and logged
                        // below.
                        m.invoke(targetInstance);
                    }
                } catch (Exception e) {
                    // Catches InvocationTargetException too, which is how an exception thrown
                    // inside the handler arrives.
                    CatoAPI_neoforge.LOG.error("Error executing @PacketHandler for " + info.annotation.id(), e);
                }
            }
        }
    }

    public static void sendToServer(Object packet) {
        // The platform check comes before getInfo, so an unregistered or null packet raises
        // nothing while no platform is set.
        if (platform == null) return;
        CatoPacketInfo_neoforge info = getInfo(packet);
        FriendlyByteBuf buf = createBuffer();
        PacketSerializer_neoforge.encode(buf, packet);
        platform.sendToServer(info.id, buf);
    }

    public static void sendToPlayer(ServerPlayer player, Object packet) {
        if (platform == null) return;
        CatoPacketInfo_neoforge info = getInfo(packet);
        FriendlyByteBuf buf = createBuffer();
        PacketSerializer_neoforge.encode(buf, packet);
        platform.sendToPlayer(player, info.id, buf);
    }

    public static void sendToAllPlayers(Iterable<ServerPlayer> players, Object packet) {
        if (platform == null) return;
        CatoPacketInfo_neoforge info = getInfo(packet);
        FriendlyByteBuf buf = createBuffer();
        PacketSerializer_neoforge.encode(buf, packet);
        platform.sendToAllPlayers(players, info.id, buf);
    }

    private static CatoPacketInfo_neoforge getInfo(Object packet) {
        if (packet == null) throw new IllegalArgumentException("Packet cannot be null");
        // The lookup uses the exact class, so subclasses of a registered packet are rejected as
        // unregistered.
        CatoPacketInfo_neoforge info = REGISTRATION_BY_CLASS.get(packet.getClass());
        if (info == null) {
            throw new IllegalStateException("Packet class " + packet.getClass().getName() + " not registered");
        }
        return info;
    }

    private static FriendlyByteBuf createBuffer() {
        // Each send gets its own unpooled heap buffer, which the platform then drains.
        return new FriendlyByteBuf(Unpooled.buffer());
    }
}
