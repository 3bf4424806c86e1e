package me.telnero.catoapi.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import me.telnero.catoapi.network.PacketTarget;

/**
 * Marks a method of a packet class that runs when the packet arrives on its target side.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PacketHandler {
    /**
     * When left out, the handler is marked for both sides, matching the packet's default.
     */
    PacketTarget target() default PacketTarget.BIDIRECTIONAL;
}
