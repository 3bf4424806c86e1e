// Stand-in for Minecraft's DimensionArgument (intermediary class_2181): a dimension id resolved to the server's level.
package net.minecraft;

import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class class_2181 implements ArgumentType<class_2960> {
    public static class_2181 method_9288() {
        return new class_2181();
    }

    @Override
    public class_2960 parse(StringReader reader) throws CommandSyntaxException {
        return class_2960.method_12835(reader);
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (!(context.getSource() instanceof class_2168 source)) return builder.buildFuture();
        // Typed text is matched only against the full id; Minecraft's resource suggestions also
        // match the path alone, so typing over finds minecraft:overworld.
        return class_2172.method_9265(source.method_9211().method_29435().stream().map(k -> k.method_29177().toString()).toList(), builder);
    }

    public static class_3218 method_9289(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2960 id = context.getArgument(name, class_2960.class);
        class_3218 level = context.getSource().method_9211().method_3847(class_5321.method_29179(class_7924.field_41223, id));
        if (level == null) throw CommandSyntaxException.of("Unrecognized dimension '" + id + "'");
        return level;
    }
}
