// Stand-in for Minecraft's RegistryAccess (intermediary class_5455): the registries a level or server can look up.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new LinkedHashMap<>();

    public class_5455(class_2378<?>... registries) {
        for (class_2378<?> registry : registries) this.registries.put(registry.method_30517(), registry);
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> method_30517) {
        class_2378<?> registry = registries.get(method_30517);
        if (registry == null) throw new IllegalStateException("Missing registry: " + method_30517.method_29177());
        return (class_2378<T>) registry;
    }
}
