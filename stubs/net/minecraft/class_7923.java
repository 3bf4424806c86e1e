// Stand-in for Minecraft's BuiltInRegistries (intermediary class_7923): the registry of registries and the item registry.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>(class_5321.method_29180(class_2960.method_60656("root")));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);

    static {
        field_41167.register(class_7924.field_41197.method_29177(), field_41178);
        class_1802.bootstrap();
    }
}
