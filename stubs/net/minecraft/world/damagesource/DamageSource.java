// Stand-in for Minecraft's DamageSource: the damage type's message id.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {
}
