/*
 * Declares a packet transport: callers register a callback for a packet id and target, then send a
 * class_2540 buffer to the server, to one class_3222 player or to each player in an iterable.
 */
package me.telnero.catoapi.network.platform;

import me.telnero.catoapi.network.PacketContext;
import me.telnero.catoapi.network.PacketTarget;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public interface NetworkPlatform {

    void registerReceiver(class_2960 packetId, PacketTarget target, NetworkReceiver callback);

    void sendToServer(class_2960 packetId, class_2540 buf);

    void sendToPlayer(class_3222 player, class_2960 packetId, class_2540 buf);

    void sendToAllPlayers(Iterable<class_3222> players, class_2960 packetId, class_2540 buf);

    @FunctionalInterface
    interface NetworkReceiver {
        void receive(class_2540 buf, PacketContext context);
    }
}
