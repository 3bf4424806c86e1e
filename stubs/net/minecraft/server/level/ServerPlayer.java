// Stand-in for Minecraft's ServerPlayer: keeps what it is sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    /**
     * The chat lines this player was sent.
     */
    public final List<Component> received = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, serverLevel(), position(), this, permissionLevel, getGameProfile().getName());
    }

    /**
     * The overlay flag is ignored here; Minecraft shows an overlay message above the hotbar
     * instead of in chat.
     */
    public void sendSystemMessage(Component message, boolean overlay) {
        received.add(message);
        System.out.println("[" + getGameProfile().getName() + "] " + message.getString());
    }
}
