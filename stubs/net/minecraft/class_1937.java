// Stand-in for Minecraft's Level (intermediary class_1937): its dimension, registries and biome.
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_end"));

    private final class_5321<class_1937> method_27983;
    private final class_5455 method_30349;
    private final boolean clientSide;
    /**
     * The biome at every position of this stand-in level.
     */
    public class_6880<class_1959> biome;

    protected class_1937(class_5321<class_1937> method_27983, class_5455 method_30349, boolean clientSide) {
        this.method_27983 = method_27983;
        this.method_30349 = method_30349;
        this.clientSide = clientSide;
    }

    public class_5321<class_1937> method_27983() {
        return method_27983;
    }

    public class_5455 method_30349() {
        return method_30349;
    }

    public boolean method_8608() {
        return clientSide;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    /**
     * The server of a server level; null on the client.
     */
    public net.minecraft.server.MinecraftServer method_8503() {
        // Always null in this stub, even for a server level; Minecraft's ServerLevel returns its
        // server.
        return null;
    }

    /**
     * The entities in this level.
     */
    public final java.util.List<class_1297> entities = new java.util.ArrayList<>();

    public java.util.List<class_1297> method_8333(class_1297 except, class_238 box, java.util.function.Predicate<? super class_1297> predicate) {
        // Only each entity's position is tested against the box; Minecraft's getEntities tests
        // whether entity bounding boxes intersect it.
        return entities.stream().filter(e -> e != except && box.contains(e.method_23317(), e.method_23318(), e.method_23321()) && predicate.test(e)).toList();
    }
}
