/*
 * Declares a packet transport keyed by ResourceLocation: callers register a
 * NetworkReceiver_neoforge for an id and PacketTarget, then send a FriendlyByteBuf to the server,
 * to one ServerPlayer or to each player in an iterable.
 */
package me.telnero.catoapi.network.platform;

import me.telnero.catoapi.network.PacketContext_neoforge;
import me.telnero.catoapi.network.PacketTarget;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public interface NetworkPlatform_neoforge {

    void registerReceiver(ResourceLocation packetId, PacketTarget target, NetworkReceiver_neoforge callback);

    void sendToServer(ResourceLocation packetId, FriendlyByteBuf buf);

    void sendToPlayer(ServerPlayer player, ResourceLocation packetId, FriendlyByteBuf buf);

    void sendToAllPlayers(Iterable<ServerPlayer> players, ResourceLocation packetId, FriendlyByteBuf buf);

    @FunctionalInterface
    interface NetworkReceiver_neoforge {
        /**
         * Handed the incoming buffer together with a PacketContext_neoforge.
         */
        void receive(FriendlyByteBuf buf, PacketContext_neoforge context);
    }
}
