// Stand-in for Minecraft's LocalPlayer: the client's own player.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /**
     * The lines shown to this player, in chat or above the hotbar.
     */
    public final List<Component> shown = new ArrayList<>();

    /**
     * actionBar is ignored; Minecraft shows those lines above the hotbar.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        shown.add(message);
        System.out.println("[" + getGameProfile().getName() + " client] " + message.getString());
    }
}
