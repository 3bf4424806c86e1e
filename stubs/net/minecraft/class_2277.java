// Stand-in for Minecraft's Vec3Argument (intermediary class_2277): three coordinates.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2277 implements ArgumentType<class_243> {
    public static class_2277 method_9737() {
        return new class_2277();
    }

    @Override
    public class_243 parse(StringReader reader) throws CommandSyntaxException {
        // Numbers stay as typed; Minecraft adds 0.5 to whole-number x and z.
        double x = reader.readDouble();
        class_2262.separator(reader);
        double y = reader.readDouble();
        class_2262.separator(reader);
        return new class_243(x, y, reader.readDouble());
    }

    public static class_243 method_9736(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_243.class);
    }
}
