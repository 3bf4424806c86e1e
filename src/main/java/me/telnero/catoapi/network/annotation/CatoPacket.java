package me.telnero.catoapi.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import me.telnero.catoapi.network.PacketTarget;

/**
 * Marks a record as a packet: its id ("namespace:path") and the side that receives it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CatoPacket {
    String id();

    /**
     * When left out, the packet is marked for both sides.
     */
    PacketTarget target() default PacketTarget.BIDIRECTIONAL;
}
