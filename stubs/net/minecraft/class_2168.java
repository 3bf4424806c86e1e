// Stand-in for Minecraft's CommandSourceStack (intermediary class_2168): who runs a command, where, with which op level.
package net.minecraft;

public class class_2168 {
    private final net.minecraft.server.MinecraftServer server;
    private final class_3218 level;
    private final class_243 position;
    private final class_1297 entity;
    private final int permissionLevel;
    private final String textName;

    public class_2168(net.minecraft.server.MinecraftServer server, class_3218 level, class_243 position, class_1297 entity, int permissionLevel, String textName) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    public class_1297 method_9228() {
        return entity;
    }
}
