// Stand-in for Minecraft's ChatType: a bound chat type carries the sender's name.
package net.minecraft.network.chat;

public class ChatType {
    public record Bound(Component name) {
    }
}
