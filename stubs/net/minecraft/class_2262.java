// Stand-in for Minecraft's BlockPosArgument (intermediary class_2262): three whole coordinates.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2262 implements ArgumentType<class_2338> {
    public static class_2262 method_9698() {
        return new class_2262();
    }

    static void separator(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != ' ') throw reader.error("Incomplete (expected 3 coordinates)");
        reader.skip();
    }

    @Override
    public class_2338 parse(StringReader reader) throws CommandSyntaxException {
        // Plain integers only; Minecraft also reads ~ and ^ relative coordinates.
        int x = reader.readInt();
        separator(reader);
        int y = reader.readInt();
        separator(reader);
        return new class_2338(x, y, reader.readInt());
    }

    /**
     * Positions outside the build height (-64 to 319) are refused.
     */
    public static class_2338 method_9696(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2338 pos = context.getArgument(name, class_2338.class);
        // These bounds are fixed here; Minecraft checks the build height of the source's level.
        if (pos.method_10264() < -64 || pos.method_10264() >= 320) throw CommandSyntaxException.of("That position is out of this world!");
        return pos;
    }
}
