// Stand-in for Minecraft's BlockPosArgument: three whole coordinates.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

public class BlockPosArgument implements ArgumentType<BlockPos> {
    public static BlockPosArgument blockPos() {
        return new BlockPosArgument();
    }

    static void separator(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != ' ') throw reader.error("Incomplete (expected 3 coordinates)");
        reader.skip();
    }

    @Override
    public BlockPos parse(StringReader reader) throws CommandSyntaxException {
        // Only plain integers are read, whereas Minecraft also accepts ~ and ^ coordinates
        // relative to the source.
        int x = reader.readInt();
        separator(reader);
        int y = reader.readInt();
        separator(reader);
        return new BlockPos(x, y, reader.readInt());
    }

    /**
     * Positions outside the build height (-64 to 319) are refused.
     */
    public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        BlockPos pos = context.getArgument(name, BlockPos.class);
        // The bounds are fixed here, with no loaded-chunk check, whereas Minecraft asks the level.
        if (pos.getY() < -64 || pos.getY() >= 320) throw CommandSyntaxException.of("That position is out of this world!");
        return pos;
    }
}
