package me.telnero.catoapi.spigot.command;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Supplier;

/**
 * One argument of a Spigot command: its name, kind, whether it may be left out, and how a string
 * is read.
 */
public class ArgConfig {
    /**
     * LOCATION reads three tokens and every other kind reads one, except a STRING that is greedy
     * or quoted.
     */
    public enum ArgType { PLAYER, ENTITY, PLAYERS, ENTITIES, LOCATION, INT, DOUBLE, FLOAT, BOOLEAN, STRING, ITEM, WORLD, ID }

    final String name;
    final ArgType type;
    boolean optional;
    /**
     * Greedy takes the rest of the line and wins over word.
     */
    boolean greedy;
    /**
     * Word keeps a string to one token, so a leading quote opens no span over the next tokens.
     */
    boolean word;
    /**
     * Null means the kind's own completions; the last suggests call wins.
     */
    Supplier<Collection<String>> suggestions;

    public ArgConfig(String name, ArgType type) {
        this(name, type, false);
    }

    public ArgConfig(String name, ArgType type, boolean optional) {
        this.name = name;
        this.type = type;
        // optional() can only switch this on; nothing here turns it off again.
        this.optional = optional;
    }

    public ArgConfig optional() {
        this.optional = true;
        return this;
    }

    public ArgConfig greedy() {
        this.greedy = true;
        return this;
    }

    public ArgConfig word() {
        this.word = true;
        return this;
    }

    public ArgConfig suggests(String... fixedSuggestions) {
        // The list is a view of the given array, so later changes to that array show in the
        // suggestions.
        this.suggestions = () -> Arrays.asList(fixedSuggestions);
        return this;
    }

    public ArgConfig suggests(Supplier<Collection<String>> supplier) {
        this.suggestions = supplier;
        return this;
    }
}
