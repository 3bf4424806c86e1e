/*
 * Describes one received packet on NeoForge: the player, the receiving side and an optional
 * executor. NeoForgeNetworkPlatform sets isClient for clientbound flow and passes enqueueWork as
 * the executor, so execute there defers the task. With a null executor, execute runs the task
 * inline.
 */
package me.telnero.catoapi.network;

import java.util.concurrent.Executor;

import net.minecraft.world.entity.player.Player;

public class PacketContext_neoforge {

    private final Player player;
    private final boolean isClient;
    private final Executor executor;

    public PacketContext_neoforge(Player player, boolean isClient, Executor executor) {
        this.player = player;
        this.isClient = isClient;
        this.executor = executor;
    }

    public Player getPlayer() { return player; }

    public boolean isClient() { return isClient; }

    public boolean isServer() { return !isClient; }

    public void execute(Runnable task) {
        if (this.executor != null) {
            this.executor.execute(task);
        } else {
            task.run();
        }
    }
}
