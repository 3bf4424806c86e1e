/*
 * Describes one received packet: the player involved, whether it was received on the client, and
 * an optional executor. execute hands a task to that executor or, when none was given, runs it at
 * once on the calling thread. isServer is always the inverse of isClient.
 */
package me.telnero.catoapi.network;

import java.util.concurrent.Executor;

import net.minecraft.class_1657;

public class PacketContext {

    private final class_1657 player;
    private final boolean isClient;
    private final Executor executor;

    public PacketContext(class_1657 player, boolean isClient, Executor executor) {
        this.player = player;
        this.isClient = isClient;
        this.executor = executor;
    }

    public class_1657 getPlayer() { return player; }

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
