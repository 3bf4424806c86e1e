// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * getClickedPos returns the given position as is, while Minecraft's may return the neighbouring
 * position.
 */
public record BlockPlaceContext(Level getLevel, BlockPos getClickedPos, Player getPlayer) {
}
