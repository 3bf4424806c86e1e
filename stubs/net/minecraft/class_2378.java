// Stand-in for Minecraft's Registry (intermediary class_2378): ids to values, in registration order.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> method_30517;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> method_30517) {
        this.method_30517 = method_30517;
    }

    public class_5321<? extends class_2378<T>> method_30517() {
        return method_30517;
    }

    public T register(class_2960 id, T value) {
        class_6880.class_6883<T> holder = new class_6880.class_6883<>(class_5321.method_29179(method_30517, id), value);
        // A repeated id silently replaces the entry here; Minecraft throws on duplicate keys and
        // on writes to a frozen registry.
        byId.put(id, holder);
        byValue.put(value, holder);
        return value;
    }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> holder = byValue.get(value);
        return holder != null ? holder.method_40237().method_29177() : null;
    }

    public Set<class_2960> method_10235() {
        return byId.keySet();
    }

    public Stream<class_5321<T>> method_46754() {
        return byId.values().stream().map(class_6880.class_6883::method_40237);
    }
}
