// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, with which op level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final Vec3 position;
    private final Entity entity;
    private final int permissionLevel;
    private final String textName;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Entity entity, int permissionLevel, String textName) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public Entity getEntity() {
        return entity;
    }

    public ServerPlayer getPlayer() {
        return entity instanceof ServerPlayer player ? player : null;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public Vec3 getPosition() {
        return position;
    }

    public String getTextName() {
        return textName;
    }

    /**
     * A player is sent the line in chat; the console prints it.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        // Only the source gets the line here, whereas Minecraft also broadcasts it to operators
        // when allowLogging is set.
        sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        // Sent unstyled here, whereas Minecraft colours failure messages red.
        sendSystemMessage(message);
    }

    private void sendSystemMessage(Component message) {
        if (getPlayer() != null) getPlayer().sendSystemMessage(message, false);
        else server.sendSystemMessage(message);
    }
}
