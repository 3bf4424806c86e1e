// Stand-in for Minecraft's CommandSourceStack (intermediary class_2168): who runs a command, where, with which op level.
package net.minecraft;

import java.util.function.Supplier;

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

    public class_3222 method_44023() {
        return entity instanceof class_3222 player ? player : null;
    }

    public net.minecraft.server.MinecraftServer method_9211() {
        return server;
    }

    public class_3218 method_9225() {
        return level;
    }

    public class_243 method_9222() {
        return position;
    }

    public String method_9214() {
        return textName;
    }

    /**
     * A player is sent the line in chat; the console prints it.
     */
    public void method_9226(Supplier<class_2561> message, boolean allowLogging) {
        // allowLogging is ignored here; Minecraft's sendSuccess also relays the line to other ops
        // when it is true.
        sendSystemMessage(message.get());
    }

    public void method_9213(class_2561 message) {
        // Sent without styling; Minecraft's sendFailure shows the message in red.
        sendSystemMessage(message);
    }

    private void sendSystemMessage(class_2561 message) {
        if (method_44023() != null) method_44023().method_43502(message, false);
        else server.method_43496(message);
    }
}
