// Stand-in for Minecraft's EntityArgument (intermediary class_2186): a player name, or @s (the source), @p (the first player),
// @a and @e (every player); the entities known here are the online players.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class class_2186 implements ArgumentType<class_2186.Selector> {
    private final boolean single;
    private final boolean playersOnly;

    private class_2186(boolean single, boolean playersOnly) {
        this.single = single;
        this.playersOnly = playersOnly;
    }

    public static class_2186 method_9309() {
        return new class_2186(true, false);
    }

    public static class_2186 method_9306() {
        return new class_2186(false, false);
    }

    public static class_2186 method_9305() {
        return new class_2186(true, true);
    }

    public static class_2186 method_9308() {
        return new class_2186(false, true);
    }

    public record Selector(String text) {
        /**
         * Selectors work at any op level here; Minecraft refuses them to sources below op level 2.
         */
        List<class_3222> find(class_2168 source) {
            List<class_3222> online = source.method_9211().method_3760().method_14571();
            switch (text) {
                case "@s":
                    return source.method_44023() != null ? List.of(source.method_44023()) : List.of();
                // Minecraft's @p picks the player nearest the source and @r a random player; here
                // @r has no case and goes to the name lookup.
                case "@p":
                    return online.isEmpty() ? List.of() : List.of(online.get(0));
                case "@a", "@e":
                    return new ArrayList<>(online);
                default:
                    class_3222 player = source.method_9211().method_3760().method_14566(text);
                    return player != null ? List.of(player) : List.of();
            }
        }
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') reader.skip();
        String text = reader.getString().substring(start, reader.getCursor()) + reader.readUnquotedString();
        if (text.isEmpty() || text.equals("@")) throw reader.error("Expected name or selector");
        // Only the single-target check is made; Minecraft also rejects @e where only players are
        // allowed.
        if (single && (text.equals("@a") || text.equals("@e"))) {
            reader.setCursor(start);
            throw reader.error("Only one " + (playersOnly ? "player" : "entity") + " is allowed, but the provided selector allows more than one");
        }
        return new Selector(text);
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (!(context.getSource() instanceof class_2168 source)) return builder.buildFuture();
        // Only player names are offered; Minecraft also suggests selectors such as @a to sources
        // that may use them.
        return class_2172.method_9265(source.method_9211().method_3760().method_14571().stream()
                .map(p -> p.method_7334().getName()).toList(), builder);
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return method_9312(context, name).iterator().next();
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        List<class_3222> found = context.getArgument(name, Selector.class).find(context.getSource());
        if (found.isEmpty()) throw CommandSyntaxException.of("No player was found");
        return found;
    }

    public static class_1297 method_9313(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return method_9317(context, name).iterator().next();
    }

    public static Collection<? extends class_1297> method_9317(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        List<class_3222> found = context.getArgument(name, Selector.class).find(context.getSource());
        if (found.isEmpty()) throw CommandSyntaxException.of("No entity was found");
        return found;
    }
}
