/*
 * Fluent step of the NeoForge client command chain that follows the first argument. It keeps no
 * state beyond the root ClientCommandBuilder_neoforge it was given, so each call acts on that one
 * builder. Argument methods build an ArgConfig_neoforge, hand it to root.addArg and return a
 * ClientCommandBuilder2_neoforge that wraps the same root. The executes and register methods
 * forward to the root. A1 only carries the first argument's type for the executor's signature.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * Builder context for a client command with 1 argument defined.
 *
 * @param <A1> The type of the first argument.
 */
public class ClientCommandBuilder1_neoforge<A1> {
    /**
     * Never replaced after construction, so this stage and the stages it creates all forward to
     * one builder.
     */
    private final ClientCommandBuilder_neoforge root;

    /**
     * Constructor.
     *
     * @param root The root builder.
     */
    public ClientCommandBuilder1_neoforge(ClientCommandBuilder_neoforge root) {
        this.root = root;
    }

    /**
     * Gets the root command builder.
     *
     * @return The root builder.
     */
    public ClientCommandBuilder_neoforge getRoot() {
        return root;
    }

    /**
     * Sets the executor for this command.
     *
     * @param exec The executor implementation.
     * @return This builder context.
     */
    public ClientCommandBuilder1_neoforge<A1> executes(ClientCommandExecutor_neoforge.Executor1_neoforge<A1> exec) {
        // Returns this stage rather than the root, so register can follow directly in the same
        // chain.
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

    public ClientCommandBuilder2_neoforge<A1, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public ClientCommandBuilder2_neoforge<A1, Integer> intArg(String name, boolean optional) {
        // The optional flag goes into the constructor, whereas the double, float and boolean
        // methods here always build required arguments.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, Double> doubleArg(String name) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, Float> floatArg(String name) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, Boolean> booleanArg(String name) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder2_neoforge<A1, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, String> stringArg(String name, Consumer<ArgConfig_neoforge> config) {
        // The consumer may change optional, greedy, word or suggestions before the config reaches
        // the root, since the same instance is passed on to addArg afterwards.
        ArgConfig_neoforge ac = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.accept(ac);
        root.addArg(ac);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, String> greedyStringArg(String name) {
        ArgConfig_neoforge c = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        c.greedy();
        root.addArg(c);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder2_neoforge<A1, String> wordStringArg(String name, boolean optional) {
        // Optional is set at construction and word is set afterwards, so both flags are on the
        // config before addArg sees it.
        ArgConfig_neoforge c = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        c.word();
        root.addArg(c);
        return new ClientCommandBuilder2_neoforge<>(root);
    }
}
