// Stand-in for Minecraft's ServerLevel (intermediary class_3218).
package net.minecraft;

public class class_3218 extends class_1937 {
    private final net.minecraft.server.MinecraftServer server;

    /**
     * Minecraft's ServerLevel constructor takes many more arguments than a server and a dimension.
     */
    public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> dimension) {
        super(dimension, server.method_30611(), false);
        this.server = server;
    }

    public net.minecraft.server.MinecraftServer method_8503() {
        return server;
    }
}
