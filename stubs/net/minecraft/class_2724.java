// Stand-in for Minecraft's ClientboundRespawnPacket (intermediary class_2724).
package net.minecraft;

public class class_2724 {
}
