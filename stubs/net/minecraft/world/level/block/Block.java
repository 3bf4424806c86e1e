// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    /**
     * The state a placement would put down; this stand-in block has one state.
     */
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return new BlockState();
    }
}
