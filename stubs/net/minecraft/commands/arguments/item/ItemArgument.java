// Stand-in for Minecraft's ItemArgument: an item id looked up in the item registry.
package net.minecraft.commands.arguments.item;

import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemArgument implements ArgumentType<ItemInput> {
    private final Registry<Item> items;

    private ItemArgument(CommandBuildContext context) {
        this.items = context.lookupOrThrow(Registries.ITEM);
    }

    public static ItemArgument item(CommandBuildContext context) {
        return new ItemArgument(context);
    }

    @Override
    public ItemInput parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Only the id is read, whereas Minecraft's parser also takes bracketed component data
        // after it.
        ResourceLocation id = ResourceLocation.read(reader);
        var holder = items.get(id);
        if (holder.isEmpty()) {
            reader.setCursor(start);
            throw reader.error("Unknown item '" + id + "'");
        }
        return new ItemInput(holder.get());
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Ids match only from their start, whereas Minecraft also matches a path typed without its
        // namespace.
        return SharedSuggestionProvider.suggest(items.keySet().stream().map(ResourceLocation::toString).toList(), builder);
    }

    public static <S> ItemInput getItem(CommandContext<S> context, String name) {
        return context.getArgument(name, ItemInput.class);
    }
}
