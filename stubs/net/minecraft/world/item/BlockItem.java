// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    /**
     * Each item makes its own block, while Minecraft's takes the block in its constructor.
     */
    private final Block block = new Block();

    public Block getBlock() {
        return block;
    }
}
