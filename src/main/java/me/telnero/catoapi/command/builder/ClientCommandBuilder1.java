/*
 * Second stage of the fluent client command chain, used once one argument is defined. It holds
 * only the root ClientCommandBuilder, so every call edits that one shared builder. Each argument
 * method appends an ArgConfig to the root's ordered list and passes the same root to a
 * ClientCommandBuilder2, while A1 only carries the first argument's type at compile time.
 * Brigadier nodes are built only when register reaches the root.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * Builder context for a client command with 1 argument defined.
 *
 * @param <A1> The type of the first argument.
 */
public class ClientCommandBuilder1<A1> {
    /**
     * Every stage of the chain wraps this same object, and getRoot exposes it for edits this stage
     * has no method for, such as aliases or subcommands.
     */
    private final ClientCommandBuilder root;

    /**
     * Constructor.
     *
     * @param root The root builder.
     */
    public ClientCommandBuilder1(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Gets the root command builder.
     *
     * @return The root builder.
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * Sets the executor for this command.
     *
     * @param exec The executor implementation.
     * @return This builder context.
     */
    public ClientCommandBuilder1<A1> executes(ClientCommandExecutor.Executor1<A1> exec) {
        // The root keeps one executor, so calling executes again on any stage of this chain
        // replaces the earlier one.
        root.setExecutor(exec);
        return this;
    }

    /**
     * Registers the command.
     */
    public void register() {
        root.register();
    }

    // API for adding Argument 2

    public ClientCommandBuilder2<A1, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * When optional and an executor is set, the node before this argument also executes, passing
     * only the earlier values, so the executor gets 0 in this slot for a primitive int parameter
     * or null for an Integer.
     */
    public ClientCommandBuilder2<A1, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Double> doubleArg(String name) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE));
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Float> floatArg(String name) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT));
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Boolean> booleanArg(String name) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN));
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder2<A1, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * The consumer runs before the config is added, so suggestions and flags it sets are in place
     * at build time, and if it sets both greedy and word, greedy wins.
     */
    public ClientCommandBuilder2<A1, String> stringArg(String name, Consumer<ArgConfig> config) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.accept(ac);
        root.addArg(ac);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, String> greedyStringArg(String name) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING);
        c.greedy();
        root.addArg(c);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder2<A1, String> wordStringArg(String name, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        c.word();
        root.addArg(c);
        return new ClientCommandBuilder2<>(root);
    }
}
