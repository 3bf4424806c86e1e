// Stand-in for Minecraft's Vec3Argument: three coordinates.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Vec3> {
    public static Vec3Argument vec3() {
        return new Vec3Argument();
    }

    @Override
    public Vec3 parse(StringReader reader) throws CommandSyntaxException {
        // Taken as typed, whereas Minecraft also reads ~ and ^ and adds 0.5 to whole x and z.
        double x = reader.readDouble();
        BlockPosArgument.separator(reader);
        double y = reader.readDouble();
        BlockPosArgument.separator(reader);
        return new Vec3(x, y, reader.readDouble());
    }

    public static Vec3 getVec3(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Vec3.class);
    }
}
