package me.telnero.catoapi.command.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2168;

/**
 * Configuration representation for command arguments.
 */
public class ArgConfig {
    /**
     * The client builder maps only INT, DOUBLE, FLOAT, BOOLEAN and STRING to their own Brigadier
     * types; every other constant is parsed as a quoted string and reaches the executor as null.
     */
    public enum ArgType { PLAYER, ENTITY, PLAYERS, ENTITIES, BLOCK_POS, VEC3, INT, DOUBLE, FLOAT, BOOLEAN, STRING, ITEM, LEVEL, ID }

    final String name;
    final ArgType type;
    boolean optional;
    /**
     * When both greedy and word are set, greedy takes precedence in the client builder's type
     * lookup.
     */
    boolean greedy = false;

    boolean word = false;

    /**
     * Null means no custom suggestions; each suggests overload replaces any provider set earlier,
     * so only the last call counts.
     */
    Function<CommandContext<class_2168>, Collection<String>> suggestionsProvider;

    /**
     * Constructs a new ArgConfig with the specified name and type, defaults to required.
     *
     * @param name the name of the argument
     * @param type the type of the argument, as defined by the ArgType enum
     */
    public ArgConfig(String name, ArgType type) {
        // Arguments are required unless a flag says otherwise.
        this(name, type, false);
    }

    /**
     * Constructs a new ArgConfig instance with the specified name, type, and optional status.
     *
     * @param name the name of the argument
     * @param type the type of the argument, defined by the ArgType enumeration
     * @param optional whether this argument is optional
     */
    public ArgConfig(String name, ArgType type, boolean optional) {
        this.name = name;
        this.type = type;
        this.optional = optional;
    }

    /**
     * Marks this argument as optional, indicating that it is not required.
     *
     * @return this ArgConfig instance for method chaining
     */
    public ArgConfig optional() {
        this.optional = true;
        return this;
    }

    /**
     * Marks this argument as greedy, indicating that it should consume all remaining input.
     *
     * @return this ArgConfig instance for method chaining
     */
    public ArgConfig greedy() {
        this.greedy = true;
        return this;
    }

    /**
     * Marks this argument as a single-word input, restricting it to consume
     * only one word of text from the user input.
     *
     * @return this ArgConfig instance for method chaining
     */
    public ArgConfig word() {
        this.word = true;
        return this;
    }

    /**
     * Sets fixed suggestions for this argument.
     *
     * @param fixedSuggestions the list of string suggestions
     * @return this ArgConfig instance for method chaining
     */
    public ArgConfig suggests(String... fixedSuggestions) {
        // Arrays.asList wraps the varargs array without copying it, so later writes to a
        // caller-supplied array change the suggestions offered.
        this.suggestionsProvider = (ctx) -> Arrays.asList(fixedSuggestions);
        return this;
    }

    /**
     * Sets a dynamic provider for suggestions.
     *
     * @param supplier function that returns a collection of strings to be suggested
     * @return this ArgConfig instance for method chaining
     */
    public ArgConfig suggests(Supplier<Collection<String>> supplier) {
        // The supplier runs again on every suggestion request, so its result may change between
        // keystrokes; the context is ignored.
        this.suggestionsProvider = (ctx) -> supplier.get();
        return this;
    }

    /**
     * Sets a dynamic provider for suggestions with access to the command context.
     *
     * @param provider function that returns a collection of strings based on the ongoing command context
     * @return this ArgConfig instance for method chaining
     */
    public ArgConfig suggests(Function<CommandContext<class_2168>, Collection<String>> provider) {
        this.suggestionsProvider = provider;
        return this;
    }
}
