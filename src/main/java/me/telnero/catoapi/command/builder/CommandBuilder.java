/*
 * Builds Brigadier command trees from a fluent chain of arguments, subcommands, a permission and
 * one executor, then hands the build to CatoCommands as a callback. Typed argument methods append
 * an ArgConfig to args and return a CommandBuilder1 stage wrapping this builder, while executes or
 * setExecutor stores the executor. When the callback runs, buildAndRegister makes one literal root
 * per name and alias, attaches subcommand literals and then a linear chain of argument nodes in
 * the order they were added. At dispatch, runExecutor reads the parsed values back by name and
 * calls the executor's execute method through reflection, with the source first.
 */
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
import java.util.function.Predicate;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.command.CatoCommands;
import me.telnero.catoapi.permission.CatoPermissions;
import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2181;
import net.minecraft.class_2186;
import net.minecraft.class_2232;
import net.minecraft.class_2262;
import net.minecraft.class_2277;
import net.minecraft.class_2287;
import net.minecraft.class_2290;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class CommandBuilder {

    protected final String name;
    protected final List<String> aliases = new ArrayList<>();
    /**
     * Only copied into subcommands; the checks made by applyPermission use the permission field.
     */
    protected int permissionLevel = 0;
    /**
     * Starts as Permission.all() when built from a name; permissionLevel, permission and requires
     * each replace it.
     */
    protected Permission permission;
    /**
     * Order matters: it is both the node nesting order and the order of the values passed to
     * execute after the source.
     */
    protected final List<ArgConfig> args = new ArrayList<>();
    /**
     * Insertion order decides the order of subcommand children; reusing a name replaces the
     * earlier builder but keeps its original position.
     */
    protected final Map<String, CommandBuilder> subCommands = new LinkedHashMap<>();
    /**
     * Any object whose class declares a method named execute; while null, no node gets an executes
     * handler.
     */
    protected Object executorInstance;

    public CommandBuilder(String name) {
        this.name = name;
        this.permission = Permission.all();
    }

    /**
     * The lists and map are copied, but the ArgConfig objects and sub-builders inside them are
     * shared with the parent, so changing one of those changes both.
     */
    public CommandBuilder(CommandBuilder parent) {
        this.name = parent.name;
        this.aliases.addAll(parent.aliases);
        this.permissionLevel = parent.permissionLevel;
        this.permission = parent.permission;
        this.args.addAll(parent.args);
        this.subCommands.putAll(parent.subCommands);
        this.executorInstance = parent.executorInstance;
    }

    public static CommandBuilder create(String name) {
        return new CommandBuilder(name);
    }

    public CommandBuilder alias(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    public CommandBuilder permissionLevel(int level) {
        // The stored level passes through CatoPermissions.sanitizeLevel and the permission is
        // rebuilt from it, so this replaces any earlier permission or requires call.
        this.permissionLevel = CatoPermissions.sanitizeLevel(level);
        this.permission = Permission.ofLevel(this.permissionLevel);
        return this;
    }

    public CommandBuilder permissionLevel(PermissionLevel level) {
        // A null level stores 0 here, but the permission object is still built from the argument
        // as given.
        this.permissionLevel = level != null ? level.getLevel() : 0;
        this.permission = Permission.ofLevel(level);
        return this;
    }

    public CommandBuilder permission(int level) {
        return permissionLevel(level);
    }

    public CommandBuilder permission(PermissionLevel level) {
        return permissionLevel(level);
    }

    /**
     * Null falls back to Permission.all(), so a builder never ends up holding a null
     * permission from this setter.
     */
    public CommandBuilder permission(Permission permission) {
        this.permission = permission != null ? permission : Permission.all();
        return this;
    }

    public CommandBuilder requires(Predicate<class_2168> predicate) {
        // Leaves permissionLevel untouched, so subcommands created afterwards still copy the old
        // level.
        this.permission = Permission.ofSource(predicate);
        return this;
    }

    public void addArg(ArgConfig config) {
        args.add(config);
    }

    /**
     * Used by the typed stages; no check ties the executor's parameters to the arguments in args.
     */
    public void setExecutor(Object executor) {
        this.executorInstance = executor;
    }

    // ========== Type-safe argument builders (method chaining) ==========

    public CommandBuilder1<class_3222> playerArg(String name) {
        return playerArg(name, false);
    }

    public CommandBuilder1<class_3222> playerArg(String name, boolean optional) {
        // An optional argument lets the node before it execute too; see buildArgChain.
        addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder1<class_3222>(this);
    }

    public CommandBuilder1<class_1297> entityArg(String name) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY));
        return new CommandBuilder1<class_1297>(this);
    }

    public CommandBuilder1<Collection<class_3222>> playersArg(String name) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS));
        return new CommandBuilder1<Collection<class_3222>>(this);
    }

    public CommandBuilder1<Collection<class_1297>> entitiesArg(String name) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES));
        return new CommandBuilder1<Collection<class_1297>>(this);
    }

    public CommandBuilder1<class_2338> blockPosArg(String name) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS));
        return new CommandBuilder1<class_2338>(this);
    }

    public CommandBuilder1<class_243> vec3Arg(String name) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.VEC3));
        return new CommandBuilder1<class_243>(this);
    }

    public CommandBuilder1<Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder1<Integer> intArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder1<Integer>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE));
        return new CommandBuilder1<Double>(this);
    }

    public CommandBuilder1<Float> floatArg(String name) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT));
        return new CommandBuilder1<Float>(this);
    }

    public CommandBuilder1<Boolean> booleanArg(String name) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN));
        return new CommandBuilder1<Boolean>(this);
    }

    public CommandBuilder1<String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder1<String> stringArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder1<String>(this);
    }

    public CommandBuilder1<String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // The consumer runs before the config is added, so greedy, word or a suggestions provider
        // set there take effect in the built node.
        configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<String>(this);
    }

    public CommandBuilder1<String> greedyStringArg(String name) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        addArg(config);
        return new CommandBuilder1<String>(this);
    }

    public CommandBuilder1<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder1<String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        addArg(config);
        return new CommandBuilder1<String>(this);
    }

    public CommandBuilder1<class_2290> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder1<class_2290> itemArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder1<class_2290>(this);
    }

    public CommandBuilder1<class_3218> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder1<class_3218> levelArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.LEVEL, optional));
        return new CommandBuilder1<class_3218>(this);
    }

    public CommandBuilder1<class_2960> idArg(String name) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ID));
        return new CommandBuilder1<class_2960>(this);
    }

    public CommandBuilder subCommand(String name, Consumer<CommandBuilder> builderConsumer) {
        // permissionLevel is applied after permission, and it rebuilds the permission from the
        // level, so the sub starts with a level-based permission; the consumer runs last and can
        // override both.
        CommandBuilder sub = new CommandBuilder(name);
        sub.permission(this.permission);
        sub.permissionLevel(this.permissionLevel);
        builderConsumer.accept(sub);
        subCommands.put(name, sub);
        return this;
    }

    public CommandBuilder executes(CommandExecutor.Executor0 executor) {
        this.executorInstance = executor;
        return this;
    }

    /**
     * Only queues the build; nothing is added to a dispatcher until CatoCommands invokes
     * the callback.
     */
    public void register() {
        CatoCommands.register((dispatcher) -> buildAndRegister(dispatcher));
    }

    /**
     * Each name gets its own freshly built tree; for name "home" with alias "h", two separate
     * literal roots carrying the same permission, subcommands and executor are registered.
     */
    public void buildAndRegister(CommandDispatcher<class_2168> dispatcher) {
        List<String> names = new ArrayList<>();
        names.add(name);
        names.addAll(aliases);

        for (String cmdName : names) {
            LiteralArgumentBuilder<class_2168> root = class_2170.method_9247(cmdName);
            // Set before the root is registered, because register builds the node from the
            // builder's current state.
            applyPermission(root, permission);
            buildNodeChain(root);

            dispatcher.register(root);
        }
    }

    /**
     * Brigadier's then builds the child node at once, so each subRoot gets its permission and its
     * own children before being attached.
     */
    private void buildNodeChain(ArgumentBuilder<class_2168, ?> rootBuilder) {
        // Each subcommand is attached under its own name and walks its own subCommands in turn.
        for (CommandBuilder sub : subCommands.values()) {
            LiteralArgumentBuilder<class_2168> subRoot = class_2170.method_9247(sub.name);
            applyPermission(subRoot, sub.permission);
            sub.buildNodeChain(subRoot);
            rootBuilder.then(subRoot);
        }
        // With no arguments, the node executes only if an executor is set; otherwise it just holds
        // subcommand children.
        if (args.isEmpty()) {
            if (executorInstance != null) {
                rootBuilder.executes((ctx) -> runExecutor(ctx, Collections.emptyList()));
            }
            return;
        }
        buildArgChain(rootBuilder, 0);
    }

    /**
     * Recursion nests each argument under the previous one. Example with args [a required, b
     * optional]: index 1 makes b execute with [a, b] and, since b is optional, makes a execute
     * with [a]; a is not optional, so the root gets no handler and "/cmd" alone fails while "/cmd
     * 5" and "/cmd 5 x" both run.
     */
    private void buildArgChain(ArgumentBuilder<class_2168, ?> currentBuilder, int index) {
        if (index >= args.size()) return;

        ArgConfig config = args.get(index);
        ArgumentType<?> type = getArgumentType(config);

        RequiredArgumentBuilder<class_2168, ?> argBuilder = class_2170.method_9244(config.name, type);

        if (config.suggestionsProvider != null) {
            argBuilder.suggests((ctx, suggestionsBuilder) -> {
                // A null result from the provider gives an empty suggestion list instead of an
                // error.
                Collection<String> suggestions = config.suggestionsProvider.apply(ctx);
                if (suggestions != null) {
                    return class_2172.method_9265(suggestions, suggestionsBuilder);
                }
                return suggestionsBuilder.buildFuture();
            });
        }

        // Only the deepest node runs the executor with every argument; earlier nodes run it only
        // through the optional branch below.
        boolean isLast = (index == args.size() - 1);

        if (isLast) {
            if (executorInstance != null) {
                argBuilder.executes((ctx) -> runExecutor(ctx, args.subList(0, index + 1)));
            }
        } else {
            buildArgChain(argBuilder, index + 1);
        }

        // An optional argument makes its parent runnable with only the arguments before it, so the
        // executor sees fewer values and runExecutor fills the rest.
        if (config.optional && executorInstance != null) {
            currentBuilder.executes((ctx) -> runExecutor(ctx, args.subList(0, index)));
        }

        // Must come last: then builds argBuilder immediately, so its handler and children have to
        // be set first.
        currentBuilder.then(argBuilder);
    }

    private int runExecutor(CommandContext<class_2168> ctx, List<ArgConfig> activeArgs) throws CommandSyntaxException {
        if (executorInstance == null) return 1;
        try {
            List<Object> values = new ArrayList<>();
            // The raw source is the first value, matching the first parameter of execute.
            values.add(ctx.getSource());
            for (ArgConfig config : activeArgs) {
                values.add(getValueFromContext(ctx, config));
            }
            // The first declared method named execute is used; getDeclaredMethods has no fixed
            // order, so a class declaring several of them may hit any one.
            Method[] methods = executorInstance.getClass().getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals("execute")) {
                    method.setAccessible(true);
                    Object[] callArgs = new Object[method.getParameterCount()];
                    Class<?>[] paramTypes = method.getParameterTypes();
                    // Slots past the supplied values are filled with defaults. Example:
                    // execute(source, int n, String s) reached with only [n] supplied gives values
                    // of size 2, so s gets null; had the third parameter been an int, it would get
                    // 0.
                    for (int i = 0; i < method.getParameterCount(); i++) {
                        if (i < values.size()) {
                            Object val = values.get(i);
                            if (val == null && paramTypes[i].isPrimitive()) {
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = val;
                            }
                        } else {
                            if (paramTypes[i].isPrimitive()) {
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = null;
                            }
                        }
                    }
                    Object res = method.invoke(executorInstance, callArgs);
                    // A void execute returns null, so it counts as result 1.
                    if (res instanceof Integer) return (Integer) res;
                    return 1;
                }
            }
            // Reached when no execute method exists; the command then succeeds without running
            // anything.
            return 1;
        } catch (CommandSyntaxException cse) {
            // Syntax errors, whether thrown directly or wrapped by invoke, are passed on so
            // Brigadier reports them to the source.
            throw cse;
        } catch (InvocationTargetException ite) {
            if (ite.getCause() instanceof CommandSyntaxException) {
                throw (CommandSyntaxException) ite.getCause();
            }
            // Any other failure is logged under the command name and returns 0 rather than
            // propagating.
            CatoAPI.LOG.error("Error executing command: " + name, ite.getCause() != null ? ite.getCause() : ite);
            return 0;
        } catch (Throwable t) {
            CatoAPI.LOG.error("Error executing command: " + name, t);
            return 0;
        }
    }

    /**
     * Method.invoke throws IllegalArgumentException when a primitive parameter receives null, so
     * these zero values stand in.
     */
    private static Object getDefaultPrimitiveValue(Class<?> type) {
        if (type == int.class) return 0;
        if (type == boolean.class) return false;
        if (type == double.class) return 0.0;
        if (type == float.class) return 0.0f;
        if (type == long.class) return 0L;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == char.class) return (char) 0;
        return null;
    }

    private static void applyPermission(ArgumentBuilder<class_2168, ?> builder, Permission permission) {
        if (permission != null) {
            // Brigadier evaluates the predicate per source at dispatch time, so permission changes
            // apply without rebuilding; a null permission leaves the node open.
            builder.requires((source) -> CatoPermissions.hasPermission(source, permission));
        }
    }

    private static boolean checkPermission(class_2168 source, int level) {
        return CatoPermissions.hasPermission(source, level);
    }

    private static ArgumentType<?> getArgumentType(ArgConfig config) {
        // Each case must agree with getValueFromContext, since a value is read back with the
        // getter matching the parser chosen here.
        switch (config.type) {
            case PLAYER: return class_2186.method_9305();
            case ENTITY: return class_2186.method_9309();
            case PLAYERS: return class_2186.method_9308();
            case ENTITIES: return class_2186.method_9306();
            case BLOCK_POS: return class_2262.method_9698();
            case VEC3: return class_2277.method_9737();
            case INT: return IntegerArgumentType.integer();
            case DOUBLE: return DoubleArgumentType.doubleArg();
            case FLOAT: return FloatArgumentType.floatArg();
            case BOOLEAN: return BoolArgumentType.bool();
            case STRING:
                // greedy is checked before word, so a config with both set parses greedily.
                if (config.greedy) return StringArgumentType.greedyString();
                if (config.word) return StringArgumentType.word();
                return StringArgumentType.string();
            case ITEM: return getItemArgumentType();
            case LEVEL: return class_2181.method_9288();
            case ID: return getResourceLocationArgumentType();
            default: return StringArgumentType.string();
        }
    }

    private static ArgumentType<?> getItemArgumentType() {
        // A new instance is built on every call, so each ITEM argument gets its own.
        return class_2287.method_9776(class_7157.method_46722(
                class_5455.method_40302(class_7923.field_41167),
                class_7701.field_40183));
    }

    private static ArgumentType<?> getResourceLocationArgumentType() {
        return class_2232.method_9441();
    }

    private static Object getResourceLocationFromContext(CommandContext<class_2168> ctx, String name) {
        return class_2232.method_9443(ctx, name);
    }

    private static Object getValueFromContext(CommandContext<class_2168> ctx, ArgConfig config) throws CommandSyntaxException {
        // Values are read by argument name, so two arguments with the same name in one chain both
        // read the same parsed value.
        String n = config.name;
        switch (config.type) {
            case PLAYER: return class_2186.method_9315(ctx, n);
            case ENTITY: return class_2186.method_9313(ctx, n);
            case PLAYERS: return class_2186.method_9312(ctx, n);
            case ENTITIES: return class_2186.method_9317(ctx, n);
            case BLOCK_POS: return class_2262.method_9696(ctx, n);
            case VEC3: return class_2277.method_9736(ctx, n);
            case INT: return IntegerArgumentType.getInteger(ctx, n);
            case DOUBLE: return DoubleArgumentType.getDouble(ctx, n);
            case FLOAT: return FloatArgumentType.getFloat(ctx, n);
            case BOOLEAN: return BoolArgumentType.getBool(ctx, n);
            case STRING: return StringArgumentType.getString(ctx, n);
            case ITEM: return class_2287.method_9777(ctx, n);
            case LEVEL: return class_2181.method_9289(ctx, n);
            case ID: return getResourceLocationFromContext(ctx, n);
            // Unmatched types yield null, which runExecutor turns into a default when the matching
            // parameter is primitive.
            default: return null;
        }
    }
}
