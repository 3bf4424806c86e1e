// Stand-in for Minecraft's LocalPlayer (intermediary class_746): the client's own player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public class_746(class_638 level, GameProfile profile) {
        super(level, profile);
    }

    /**
     * The lines shown to this player, in chat or above the hotbar.
     */
    public final List<class_2561> shown = new ArrayList<>();

    public void method_7353(class_2561 message, boolean actionBar) {
        shown.add(message);
        System.out.println("[" + method_7334().getName() + " client] " + message.getString());
    }
}
