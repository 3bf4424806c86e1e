// Stand-in for Minecraft's EntityArgument: a player name, or @s (the source), @p (the first player),
// @a and @e (every player); the entities known here are the online players.
package net.minecraft.commands.arguments;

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
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    private final boolean single;
    private final boolean playersOnly;

    private EntityArgument(boolean single, boolean playersOnly) {
        this.single = single;
        this.playersOnly = playersOnly;
    }

    public static EntityArgument entity() {
        return new EntityArgument(true, false);
    }

    public static EntityArgument entities() {
        return new EntityArgument(false, false);
    }

    public static EntityArgument player() {
        return new EntityArgument(true, true);
    }

    public static EntityArgument players() {
        return new EntityArgument(false, true);
    }

    public record Selector(String text) {
        List<ServerPlayer> find(CommandSourceStack source) {
            List<ServerPlayer> online = source.getServer().getPlayerList().getPlayers();
            switch (text) {
                case "@s":
                    return source.getPlayer() != null ? List.of(source.getPlayer()) : List.of();
                // Takes the first online player here, whereas Minecraft picks the player nearest
                // the source's position.
                case "@p":
                    return online.isEmpty() ? List.of() : List.of(online.get(0));
                // Yields only players for @e here, whereas Minecraft selects every entity; a
                // selector such as @r falls to the name lookup below and finds nobody, unlike
                // Minecraft's random pick.
                case "@a", "@e":
                    return new ArrayList<>(online);
                default:
                    ServerPlayer player = source.getServer().getPlayerList().getPlayerByName(text);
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
        // player() and players() still accept @e here, whereas Minecraft refuses it because it
        // includes non-players.
        if (single && (text.equals("@a") || text.equals("@e"))) {
            reader.setCursor(start);
            throw reader.error("Only one " + (playersOnly ? "player" : "entity") + " is allowed, but the provided selector allows more than one");
        }
        return new Selector(text);
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (!(context.getSource() instanceof CommandSourceStack source)) return builder.buildFuture();
        return SharedSuggestionProvider.suggest(source.getServer().getPlayerList().getPlayers().stream()
                .map(p -> p.getGameProfile().getName()).toList(), builder);
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return getPlayers(context, name).iterator().next();
    }

    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<ServerPlayer> found = context.getArgument(name, Selector.class).find(context.getSource());
        if (found.isEmpty()) throw CommandSyntaxException.of("No player was found");
        return found;
    }

    public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return getEntities(context, name).iterator().next();
    }

    public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<ServerPlayer> found = context.getArgument(name, Selector.class).find(context.getSource());
        if (found.isEmpty()) throw CommandSyntaxException.of("No entity was found");
        return found;
    }
}
