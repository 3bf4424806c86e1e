package me.telnero.catoapi.command.builder;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.command.context.ClientCommandSourceStack;

import net.minecraft.class_2172;

/**
 * The core builder implementation for client-side commands.
 * <p>
 * This class provides a fluent API for creating client-side commands.
 */
public class ClientCommandBuilder {
    protected final String name;
    protected final List<String> aliases = new ArrayList<>();
    protected final List<ArgConfig> args = new ArrayList<>();
    /**
     * Insertion order decides the order in which subcommand nodes are attached; a second
     * subcommand with the same name replaces the first.
     */
    protected final Map<String, ClientCommandBuilder> subCommands = new LinkedHashMap<>();
    protected Object executorInstance;

    /**
     * Internal constructor.
     *
     * @param name The name of the command.
     */
    public ClientCommandBuilder(String name) {
        this.name = name;
    }

    /**
     * Internal constructor that copies the state of the parent builder
     * (name, aliases, arguments, subcommands and executor).
     *
     * @param parent The parent builder to copy state from.
     */
    public ClientCommandBuilder(ClientCommandBuilder parent) {
        // The lists and map are copied, but the ArgConfig objects and sub-builders in them are
        // shared with the parent, so changing one of those changes both builders.
        this.name = parent.name;
        this.aliases.addAll(parent.aliases);
        this.args.addAll(parent.args);
        this.subCommands.putAll(parent.subCommands);
        this.executorInstance = parent.executorInstance;
    }

    /**
     * Creates a new command builder with the specified name.
     *
     * @param name The command name (without the slash).
     * @return A new command builder instance.
     */
    public static ClientCommandBuilder create(String name) {
        return new ClientCommandBuilder(name);
    }

    /**
     * Adds aliases for this command.
     * <p>
     * The command will be registered for the main name and all provided aliases.
     * </p>
     *
     * @param aliases The alternative names for this command.
     * @return This builder for chaining.
     */
    public ClientCommandBuilder alias(String... aliases) {
        // Each alias gets its own full copy of the node tree at registration; duplicate aliases
        // are kept and registered twice.
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    /**
     * Adds a raw argument configuration to the chain.
     *
     * @param config The argument configuration.
     */
    public void addArg(ArgConfig config) {
        // Order of calls is the order of arguments on the command line and of the executor's
        // parameters after the source.
        args.add(config);
    }

    /**
     * Internal method to register the executor from typed builders.
     *
     * @param exec The executor object.
     */
    public void setExecutor(Object exec) {
        // Overwrites any earlier executor; the typed builders all call this on the same root, so
        // the last executes call wins.
        this.executorInstance = exec;
    }

    // ==================== Typed Argument Methods ====================

    /**
     * Adds a required integer argument.
     *
     * @param argName The argument name.
     * @return A {@link ClientCommandBuilder1} context for this argument.
     */
    public ClientCommandBuilder1<Integer> intArg(String argName) {
        return intArg(argName, false);
    }

    /**
     * Adds an integer argument, optionally marked as optional.
     */
    public ClientCommandBuilder1<Integer> intArg(String argName, boolean optional) {
        addArg(new ArgConfig(argName, ArgConfig.ArgType.INT, optional));
        // Every typed method appends to this builder and returns a wrapper around the same
        // instance, not a copy.
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Adds a required double argument.
     */
    public ClientCommandBuilder1<Double> doubleArg(String argName) {
        addArg(new ArgConfig(argName, ArgConfig.ArgType.DOUBLE));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Adds a required float argument.
     */
    public ClientCommandBuilder1<Float> floatArg(String argName) {
        addArg(new ArgConfig(argName, ArgConfig.ArgType.FLOAT));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Adds a required boolean argument.
     */
    public ClientCommandBuilder1<Boolean> booleanArg(String argName) {
        addArg(new ArgConfig(argName, ArgConfig.ArgType.BOOLEAN));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Adds a required string argument.
     */
    public ClientCommandBuilder1<String> stringArg(String argName) {
        return stringArg(argName, false);
    }

    /**
     * Adds a string argument, optionally marked as optional.
     */
    public ClientCommandBuilder1<String> stringArg(String argName, boolean optional) {
        addArg(new ArgConfig(argName, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Adds a string argument using a configuration consumer.
     * Useful for setting suggestions or greedy mode.
     *
     * @param argName The argument name.
     * @param config A consumer to configure the {@link ArgConfig}.
     * @return A {@link ClientCommandBuilder1} context.
     */
    public ClientCommandBuilder1<String> stringArg(String argName, Consumer<ArgConfig> config) {
        ArgConfig ac = new ArgConfig(argName, ArgConfig.ArgType.STRING);
        config.accept(ac);
        addArg(ac);
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Adds a greedy string argument.
     * <p>
     * Consumes all remaining text in the command.
     * </p>
     */
    public ClientCommandBuilder1<String> greedyStringArg(String argName) {
        ArgConfig c = new ArgConfig(argName, ArgConfig.ArgType.STRING);
        c.greedy();
        addArg(c);
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Adds a word string argument.
     * <p>
     * Consumes a single word (space-delimited).
     * </p>
     */
    public ClientCommandBuilder1<String> wordStringArg(String argName) {
        return wordStringArg(argName, false);
    }

    /**
     * Adds a word string argument, optionally marked as optional.
     */
    public ClientCommandBuilder1<String> wordStringArg(String argName, boolean optional) {
        ArgConfig c = new ArgConfig(argName, ArgConfig.ArgType.STRING, optional);
        c.word();
        addArg(c);
        return new ClientCommandBuilder1<>(this);
    }

    // ==================== Subcommands and Registration ====================

    /**
     * Registers a subcommand (literal node).
     *
     * @param name The name of the subcommand.
     * @param sub A consumer to configure the subcommand.
     * @return This builder for chaining.
     */
    public ClientCommandBuilder subCommand(String name, Consumer<ClientCommandBuilder> sub) {
        // The consumer runs right away, so the subcommand's arguments and executor must be set
        // inside it, not on the returned builder.
        ClientCommandBuilder subBuilder = new ClientCommandBuilder(name);
        sub.accept(subBuilder);
        this.subCommands.put(name, subBuilder);
        return this;
    }

    /**
     * Sets the executor for a command with no arguments.
     *
     * @param exec The executor implementation.
     * @return This builder for chaining.
     */
    public ClientCommandBuilder executes(ClientCommandExecutor.Executor0 exec) {
        // Only used when there are no arguments or on the path where optional arguments are left
        // out; with arguments present it replaces any typed executor set before.
        this.executorInstance = exec;
        return this;
    }

    /**
     * Registers this command with the client dispatcher.
     * <p>
     * Uses {@link CatoClientCommands} to register.
     * </p>
     */
    public void register() {
        // Building is deferred until the platform hands over a dispatcher, so arguments added
        // after this call but before that callback are still included.
        CatoClientCommands.register((dispatcher) -> this.buildAndRegister(dispatcher));
    }

    /**
     * Internal Registration Logic.
     * <p>
     * Builds the Brigadier command nodes and registers them for the main name and aliases.
     * </p>
     *
     * @param dispatcher The client command dispatcher.
     * @param <S> The command source type.
     */
    public <S> void buildAndRegister(CommandDispatcher<S> dispatcher) {
        List<String> names = new ArrayList<>();
        names.add(name);
        names.addAll(aliases);

        // The node tree is rebuilt for every name, so the main name and each alias get independent
        // but identical trees.
        for (String cmdName : names) {
            LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal(cmdName);

            // Build main args (linear or terminal) and subcommands
            buildNodeChain(root);

            dispatcher.register(root);
        }
    }

    /**
     * Builds the node chain for the command.
     *
     * @param rootBuilder The builder to attach arguments to.
     */
    private <S> void buildNodeChain(ArgumentBuilder<S, ?> rootBuilder) {
        // Build subcommands; each one walks its own subCommands in turn
        for (ClientCommandBuilder sub : subCommands.values()) {
            // A subcommand is always attached under its own name.
            LiteralArgumentBuilder<S> subRoot = LiteralArgumentBuilder.literal(sub.name);
            sub.buildNodeChain(subRoot);
            rootBuilder.then(subRoot);
        }
        // With no arguments the literal becomes executable only when an executor exists; otherwise
        // it is just a parent for subcommands.
        if (args.isEmpty()) {
            if (executorInstance != null) {
                rootBuilder.executes(ctx -> runExecutor(ctx, Collections.emptyList()));
            }
            return;
        }
        buildArgChain(rootBuilder, 0);
    }

    /**
     * Recursive helper to build argument chains.
     *
     * @param currentBuilder The current parent builder.
     * @param index The index of the current argument in the {@code args} list.
     */
    private <S> void buildArgChain(ArgumentBuilder<S, ?> currentBuilder, int index) {
        // Guards the recursion; the caller never passes an index past the end when args is
        // non-empty.
        if (index >= args.size()) return;

        ArgConfig config = args.get(index);
        ArgumentType<?> type = getArgumentType(config);

        RequiredArgumentBuilder<S, ?> argBuilder = RequiredArgumentBuilder.argument(config.name, type);

        if (config.suggestionsProvider != null) {
            argBuilder.suggests((c, b) -> {
                // Raw cast because providers are typed on the platform source while this builder
                // is generic in S; the provider receives the context as is.
                Collection<String> suggestions = config.suggestionsProvider.apply((CommandContext) c);
                // A null result from the provider yields an empty suggestion list instead of
                // failing.
                if (suggestions != null) {
                    return class_2172.method_9265(suggestions, b);
                }
                return b.buildFuture();
            });
        }

        // Only the deepest argument node runs the executor with all arguments; earlier nodes only
        // do so when the next argument is optional.
        boolean isLast = (index == args.size() - 1);

        if (isLast) {
            if (executorInstance != null) {
                // Example: with three args, the last node passes subList(0, 3), so the executor
                // gets all three values after the source.
                argBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index + 1)));
            }
        } else {
            // Recursion nests each argument under the previous one, so arguments must be typed in
            // the order they were added.
            buildArgChain(argBuilder, index + 1);
        }

        // An optional argument makes its parent executable with only the arguments before it.
        // Example: args [a, b optional] lets "/cmd 5" run with [a] and "/cmd 5 x" with [a, b].
        if (config.optional && executorInstance != null) {
            currentBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index)));
        }

        // Attached after its children are built so the node handed to Brigadier is already
        // complete.
        currentBuilder.then(argBuilder);
    }

    /**
     * Invokes the executor method via reflection.
     *
     * @param ctx The Brigadier command context.
     * @param activeArgs The list of arguments present in this execution path.
     * @param <S> The source type.
     * @return The command result code.
     */
    private <S> int runExecutor(CommandContext<S> ctx, List<ArgConfig> activeArgs) throws CommandSyntaxException {
        // Executor-less paths report success without doing anything.
        if (executorInstance == null) return 1;
        try {
            List<Object> values = new ArrayList<>();

            // Inject Context (ClientCommandSourceStack)
            values.add(new ClientCommandSourceStack(ctx.getSource()));

            // Inject Args
            for (ArgConfig cfg : activeArgs) {
                // Only arguments on the path actually typed are read; asking Brigadier for an
                // argument that was not parsed would fail.
                Object val = getValueFromContext(ctx, cfg);
                values.add(val);
            }

            // Invoke execute method
            Method[] methods = executorInstance.getClass().getDeclaredMethods();
            for (Method m : methods) {
                if (m.getName().equals("execute")) {
                    // Needed because lambda and anonymous executor classes are often not public,
                    // and invoke would otherwise throw.
                    m.setAccessible(true);

                    Object[] callArgs = new Object[m.getParameterCount()];
                    Class<?> [] paramTypes = m.getParameterTypes();

                    // The parameter count decides how many values are passed: surplus values are
                    // dropped and missing ones are filled with defaults.
                    for (int i = 0; i < m.getParameterCount(); i++) {
                        if (i < values.size()) {
                            // We have a provided value
                            Object val = values.get(i);
                            // Unsupported argument types yield null, and invoke cannot unbox null
                            // into a primitive, so the zero value is used instead.
                            if (val == null && paramTypes[i].isPrimitive()) {
                                // Null value for a primitive parameter -> use default
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = val;
                            }
                        } else {
                            // Missing value (optional param)
                            // If primitive, default. Else null.
                            if (paramTypes[i].isPrimitive()) {
                                // Happens on the short path of an optional argument. Example: an
                                // int parameter for a left-out optional argument receives 0 and a
                                // String parameter receives null.
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = null;
                            }
                        }
                    }

                    // Static methods are not expected here; the executor instance is always passed
                    // as the receiver.
                    Object res = m.invoke(executorInstance, callArgs);
                    // An Integer return becomes the Brigadier result; void or any other return
                    // counts as success, 1.
                    if (res instanceof Integer) return (Integer) res;
                    return 1;
                }
            }
            return 1;
        } catch (CommandSyntaxException e) {
            // Rethrown so Brigadier shows the parse error to the player instead of it being
            // logged.
            throw e;
        } catch (InvocationTargetException e) {
            // Reflection wraps exceptions thrown by the executor; syntax errors are unwrapped so
            // they still reach the player.
            if (e.getCause() instanceof CommandSyntaxException) {
                throw (CommandSyntaxException) e.getCause();
            }
            // Any other failure is logged with the command name and turned into result 0, so a
            // broken executor never crashes the client.
            CatoAPI.LOG.error("Error executing client command: " + name, e.getCause() != null ? e.getCause() : e);
            return 0;
        } catch (Throwable t) {
            CatoAPI.LOG.error("Error executing client command: " + name, t);
            return 0;
        }
    }

    /**
     * Helper to get default value for primitives to avoid IllegalArgumentException.
     */
    private static Object getDefaultPrimitiveValue(Class<?> type) {
        // Values are boxed in the exact primitive type so invoke can unbox them; an int 0 would
        // not fit a double parameter.
        if (type == int.class) return 0;
        if (type == boolean.class) return false;
        if (type == double.class) return 0.0;
        if (type == float.class) return 0.0f;
        if (type == long.class) return 0L;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == char.class) return '\0';
        // Only reached for non-primitive types, which already accept null.
        return null;
    }

    /**
     * Helper to get the Brigadier ArgumentType for a given config.
     *
     * @param config The argument configuration.
     * @return The corresponding {@link ArgumentType}.
     */
    private static ArgumentType<?> getArgumentType(ArgConfig config) {
        switch (config.type) {
            case INT: return IntegerArgumentType.integer();
            case DOUBLE: return DoubleArgumentType.doubleArg();
            case FLOAT: return FloatArgumentType.floatArg();
            case BOOLEAN: return BoolArgumentType.bool();
            case STRING:
                // Greedy is checked before word, so a config with both flags consumes the rest of
                // the input.
                if (config.greedy) return StringArgumentType.greedyString();
                if (config.word) return StringArgumentType.word();
                return StringArgumentType.string();
            // Types without their own mapping are parsed as a normal, possibly quoted, string.
            default: return StringArgumentType.string();
        }
    }

    /**
     * Helper to extract argument value from the command context.
     *
     * @param ctx The command context.
     * @param config The argument configuration.
     * @param <S> The source type.
     * @return The extracted value.
     */
    private static <S> Object getValueFromContext(CommandContext<S> ctx, ArgConfig config) throws CommandSyntaxException {
        String n = config.name;
        switch (config.type) {
            // The argument name must match the name given to the Brigadier node, since both come
            // from the same config.
            case INT: return IntegerArgumentType.getInteger(ctx, n);
            case DOUBLE: return DoubleArgumentType.getDouble(ctx, n);
            case FLOAT: return FloatArgumentType.getFloat(ctx, n);
            case BOOLEAN: return BoolArgumentType.getBool(ctx, n);
            case STRING: return StringArgumentType.getString(ctx, n);
            // Unmapped types return null here even though a string was parsed; runExecutor then
            // passes null or a primitive default.
            default: return null;
        }
    }
}
