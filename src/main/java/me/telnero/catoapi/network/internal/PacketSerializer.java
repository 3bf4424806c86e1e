/*
 * Turns a record packet into buffer writes and back again by reflection, for a buffer of type
 * class_2540. encode walks the record's components and writes each through writeValue. decode
 * reads one value per component in the same order and passes them to the constructor whose
 * parameters list the component types. Both sides must therefore see the same record shape. Only
 * String components are accepted, and a non-record fails before anything is written or read.
 */
package me.telnero.catoapi.network.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.RecordComponent;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_2540;

/**
 * Writes a packet record's components in declaration order and builds the record back through its
 * canonical constructor. A String is a presence flag, then its UTF-8 bytes with their length, so
 * null passes and no length limit applies.
 */
public class PacketSerializer {

    public static void encode(class_2540 buf, Object packet) {
        try {
            for (RecordComponent component : records(packet.getClass())) {
                Method accessor = component.getAccessor();
                // Lets the accessor be called when the record or its accessor is not public.
                accessor.setAccessible(true);
                writeValue(buf, component.getType(), accessor.invoke(packet));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot encode " + packet.getClass().getName(), e);
        }
    }

    public static Object decode(class_2540 buf, Class<?> clazz) {
        RecordComponent[] components = records(clazz);
        Class<?>[] types = new Class<?>[components.length];
        Object[] values = new Object[components.length];
        // Values must be read in component order, the order encode wrote them, or they would land
        // in the wrong fields.
        for (int i = 0; i < components.length; i++) {
            types[i] = components[i].getType();
            values[i] = readValue(buf, types[i]);
        }
        try {
            // Looking the constructor up by the component types, in order, finds the record's
            // canonical constructor.
            Constructor<?> constructor = clazz.getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return constructor.newInstance(values);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot decode " + clazz.getName(), e);
        }
    }

    private static RecordComponent[] records(Class<?> clazz) {
        // Rejects non-records with an IllegalArgumentException, which is not a
        // ReflectiveOperationException and so passes through encode's catch unchanged.
        if (!clazz.isRecord()) throw new IllegalArgumentException(clazz.getName() + " is not a record");
        return clazz.getRecordComponents();
    }

    private static void writeValue(class_2540 buf, Class<?> type, Object value) {
        if (type != String.class) throw new IllegalArgumentException("Unsupported packet component type " + type.getName());
        // The flag is written for every component, so a null is sent as the flag alone and decodes
        // back to null.
        buf.method_52964(value != null);
        if (value != null) buf.method_10813(((String) value).getBytes(StandardCharsets.UTF_8));
    }

    private static Object readValue(class_2540 buf, Class<?> type) {
        if (type != String.class) throw new IllegalArgumentException("Unsupported packet component type " + type.getName());
        return buf.readBoolean() ? new String(buf.method_10795(), StandardCharsets.UTF_8) : null;
    }
}
