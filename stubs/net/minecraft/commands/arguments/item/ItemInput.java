// Stand-in for Minecraft's ItemInput: a parsed item.
package net.minecraft.commands.arguments.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public record ItemInput(Holder<Item> item) {
    public Item getItem() {
        return item.value();
    }
}
