// Stand-in for Minecraft's ServerPlayer (intermediary class_3222): keeps what it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    public final net.minecraft.server.MinecraftServer server;
    /**
     * The chat lines this player was sent.
     */
    public final List<class_2561> received = new ArrayList<>();

    public class_3222(net.minecraft.server.MinecraftServer server, class_3218 method_37908, GameProfile profile) {
        super(method_37908, profile);
        this.server = server;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public class_2168 method_64396() {
        return new class_2168(server, method_51469(), method_19538(), this, permissionLevel, method_7334().getName());
    }

    /**
     * Ignores overlay, stores the line and prints it, where Minecraft sends the line to the
     * client.
     */
    public void method_43502(class_2561 message, boolean overlay) {
        received.add(message);
        System.out.println("[" + method_7334().getName() + "] " + message.getString());
    }
}
