// Stand-in for Minecraft's ItemArgument (intermediary class_2287): an item id looked up in the item registry.
package net.minecraft;

import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class class_2287 implements ArgumentType<class_2290> {
    private final class_2378<class_1792> items;

    private class_2287(class_7157 context) {
        this.items = context.method_30530(class_7924.field_41197);
    }

    public static class_2287 method_9776(class_7157 context) {
        return new class_2287(context);
    }

    @Override
    public class_2290 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Only the id is read; Minecraft also parses a bracketed component list after it, as in
        // diamond_sword[damage=5].
        class_2960 id = class_2960.method_12835(reader);
        var holder = items.method_10223(id);
        if (holder.isEmpty()) {
            reader.setCursor(start);
            throw reader.error("Unknown item '" + id + "'");
        }
        return new class_2290(holder.get());
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Suggestions here match only the full id, not the path alone as in Minecraft.
        return class_2172.method_9265(items.method_10235().stream().map(class_2960::toString).toList(), builder);
    }

    public static <S> class_2290 method_9777(CommandContext<S> context, String name) {
        return context.getArgument(name, class_2290.class);
    }
}
