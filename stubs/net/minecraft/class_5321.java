// Stand-in for Minecraft's ResourceKey (intermediary class_5321): a registry name and an id in it.
package net.minecraft;

public record class_5321<T>(class_2960 registryName, class_2960 method_29177) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 method_29177) {
        return new class_5321<>(registry.method_29177(), method_29177);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 method_29177) {
        return new class_5321<>(class_2960.method_60656("root"), method_29177);
    }
}
