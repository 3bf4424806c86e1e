// Stand-in for Minecraft's RegistryAccess (intermediary class_5455): the registries a level or server can look up.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A concrete class here, where Minecraft's RegistryAccess is an interface.
 */
public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new LinkedHashMap<>();

    public class_5455(class_2378<?>... registries) {
        for (class_2378<?> registry : registries) this.registries.put(registry.method_30517(), registry);
    }

    public static class_5455 method_40302(class_2378<? extends class_2378<?>> registries) {
        return new class_5455(registries.method_10235().stream().map(id -> registries.method_10223(id).orElseThrow().comp_349()).toArray(class_2378[]::new));
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        class_2378<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.method_29177());
        return (class_2378<T>) registry;
    }
}
