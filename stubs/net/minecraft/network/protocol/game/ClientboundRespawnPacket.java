// Stand-in for Minecraft's ClientboundRespawnPacket.
package net.minecraft.network.protocol.game;

public class ClientboundRespawnPacket {
}
