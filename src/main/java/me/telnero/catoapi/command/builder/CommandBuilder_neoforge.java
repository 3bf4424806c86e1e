/*
 * Builds Brigadier command trees for a NeoForge server from a fluent description: a root name with
 * aliases, a permission, an ordered list of typed arguments, named subcommands and one executor
 * object. The argument methods append an ArgConfig_neoforge and return a CommandBuilder1_neoforge
 * made from this builder, while subCommand configures a child builder through a callback. register
 * hands buildAndRegister to CatoCommands_neoforge, and that method emits one literal root per
 * name, attaches subcommand literals and then nests the arguments one inside the next. When a
 * command runs, runExecutor reads each active argument from the context and calls the executor's
 * method named execute by reflection.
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

import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.command.CatoCommands_neoforge;
import me.telnero.catoapi.permission.CatoPermissions_neoforge;
import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_neoforge;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.DimensionArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.phys.Vec3;

public class CommandBuilder_neoforge {

    /**
     * Literal used for the root node; for a subcommand, the literal it is attached under in the
     * parent tree.
     */
    protected final String name;
    /**
     * Extra root literals; buildAndRegister registers a full copy of the tree under each one,
     * after name, and duplicates are kept as given.
     */
    protected final List<String> aliases = new ArrayList<>();
    /**
     * Numeric level kept alongside permission: the level setters update both, while
     * permission(Permission_neoforge) and requires replace only permission, and subCommand hands
     * this number to children.
     */
    protected int permissionLevel = 0;
    /**
     * Requirement applied to this builder's literal node; setter calls replace each other, so the
     * last one made before building wins.
     */
    protected Permission_neoforge permission;
    /**
     * Arguments in typing order: index 0 hangs directly under the literal and each later one is
     * nested under the previous, and the same index fixes the parameter position in execute.
     */
    protected final List<ArgConfig_neoforge> args = new ArrayList<>();
    /**
     * Children keyed by name; putting an existing name replaces its builder but keeps the first
     * insertion position, so subcommand order stays stable.
     */
    protected final Map<String, CommandBuilder_neoforge> subCommands = new LinkedHashMap<>();
    /**
     * Read inside the execution lambdas when a command runs, so changing it after building changes
     * what runs; whether a node is executable at all was decided at build time from whether this
     * was non-null.
     */
    protected Object executorInstance;

    public CommandBuilder_neoforge(String name) {
        this.name = name;
        this.permission = Permission_neoforge.all();
    }

    /**
     * Copies every setting into this builder's own fresh lists and map, so appending to the copy
     * leaves the parent's collections unchanged; the ArgConfig_neoforge entries, sub-builders,
     * permission object and executor are shared, not copied.
     */
    public CommandBuilder_neoforge(CommandBuilder_neoforge parent) {
        this.name = parent.name;
        this.aliases.addAll(parent.aliases);
        this.permissionLevel = parent.permissionLevel;
        this.permission = parent.permission;
        this.args.addAll(parent.args);
        this.subCommands.putAll(parent.subCommands);
        this.executorInstance = parent.executorInstance;
    }

    public static CommandBuilder_neoforge create(String name) {
        return new CommandBuilder_neoforge(name);
    }

    public CommandBuilder_neoforge alias(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    /**
     * Stores the sanitized level and derives a matching permission from it, replacing any
     * permission object or requires predicate set earlier.
     */
    public CommandBuilder_neoforge permissionLevel(int level) {
        this.permissionLevel = CatoPermissions_neoforge.sanitizeLevel(level);
        this.permission = Permission_neoforge.ofLevel(this.permissionLevel);
        return this;
    }

    /**
     * A null level stores 0 in the numeric field, while the null itself is still passed on to
     * Permission_neoforge.ofLevel.
     */
    public CommandBuilder_neoforge permissionLevel(PermissionLevel level) {
        this.permissionLevel = level != null ? level.getLevel() : 0;
        this.permission = Permission_neoforge.ofLevel(level);
        return this;
    }

    public CommandBuilder_neoforge permission(int level) {
        return permissionLevel(level);
    }

    public CommandBuilder_neoforge permission(PermissionLevel level) {
        return permissionLevel(level);
    }

    /**
     * Null falls back to Permission_neoforge.all(), so this setter never leaves the field null;
     * the numeric level is left as it was.
     */
    public CommandBuilder_neoforge permission(Permission_neoforge permission) {
        this.permission = permission != null ? permission : Permission_neoforge.all();
        return this;
    }

    /**
     * Only the permission is replaced, so subcommands created afterwards still receive the
     * unchanged numeric level rather than this predicate.
     */
    public CommandBuilder_neoforge requires(Predicate<CommandSourceStack> predicate) {
        this.permission = Permission_neoforge.ofSource(predicate);
        return this;
    }

    /**
     * Appends to the end of the chain; the position decides both nesting depth and the parameter
     * slot that receives the value.
     */
    public void addArg(ArgConfig_neoforge config) {
        args.add(config);
    }

    /**
     * No check is made here; runExecutor later looks for a method named execute on the object's
     * class when the command runs.
     */
    public void setExecutor(Object executor) {
        this.executorInstance = executor;
    }

    // ========== Type-safe argument builders (method chaining) ==========

    public CommandBuilder1_neoforge<ServerPlayer> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * An optional argument makes the node before it executable without it; see buildArgChain.
     */
    public CommandBuilder1_neoforge<ServerPlayer> playerArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYER, optional));
        return new CommandBuilder1_neoforge<ServerPlayer>(this);
    }

    public CommandBuilder1_neoforge<Entity> entityArg(String name) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITY));
        return new CommandBuilder1_neoforge<Entity>(this);
    }

    public CommandBuilder1_neoforge<Collection<ServerPlayer>> playersArg(String name) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYERS));
        return new CommandBuilder1_neoforge<Collection<ServerPlayer>>(this);
    }

    public CommandBuilder1_neoforge<Collection<Entity>> entitiesArg(String name) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITIES));
        return new CommandBuilder1_neoforge<Collection<Entity>>(this);
    }

    public CommandBuilder1_neoforge<BlockPos> blockPosArg(String name) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BLOCK_POS));
        return new CommandBuilder1_neoforge<BlockPos>(this);
    }

    public CommandBuilder1_neoforge<Vec3> vec3Arg(String name) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.VEC3));
        return new CommandBuilder1_neoforge<Vec3>(this);
    }

    public CommandBuilder1_neoforge<Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * When the command is run from the parent node, this value is absent from the active list, so
     * an int parameter in execute receives 0 and an Integer parameter receives null.
     */
    public CommandBuilder1_neoforge<Integer> intArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new CommandBuilder1_neoforge<Integer>(this);
    }

    public CommandBuilder1_neoforge<Double> doubleArg(String name) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE));
        return new CommandBuilder1_neoforge<Double>(this);
    }

    public CommandBuilder1_neoforge<Float> floatArg(String name) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT));
        return new CommandBuilder1_neoforge<Float>(this);
    }

    public CommandBuilder1_neoforge<Boolean> booleanArg(String name) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN));
        return new CommandBuilder1_neoforge<Boolean>(this);
    }

    public CommandBuilder1_neoforge<String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder1_neoforge<String> stringArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new CommandBuilder1_neoforge<String>(this);
    }

    /**
     * The consumer configures the argument before it is stored, so flags or suggestions set there
     * are already visible when the tree is built.
     */
    public CommandBuilder1_neoforge<String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<String>(this);
    }

    /**
     * getArgumentType checks greedy before word, so this always yields a greedy string that
     * consumes the rest of the input, and any argument added after it cannot be typed.
     */
    public CommandBuilder1_neoforge<String> greedyStringArg(String name) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.greedy();
        addArg(config);
        return new CommandBuilder1_neoforge<String>(this);
    }

    public CommandBuilder1_neoforge<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder1_neoforge<String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.word();
        addArg(config);
        return new CommandBuilder1_neoforge<String>(this);
    }

    public CommandBuilder1_neoforge<ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder1_neoforge<ItemInput> itemArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ITEM, optional));
        return new CommandBuilder1_neoforge<ItemInput>(this);
    }

    public CommandBuilder1_neoforge<ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder1_neoforge<ServerLevel> levelArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LEVEL, optional));
        return new CommandBuilder1_neoforge<ServerLevel>(this);
    }

    public CommandBuilder1_neoforge<ResourceLocation> idArg(String name) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ID));
        return new CommandBuilder1_neoforge<ResourceLocation>(this);
    }

    /**
     * The child first copies this builder's permission, then permissionLevel replaces it with one
     * derived from this builder's numeric level; the consumer runs last and may override both, and
     * the child is stored only after it returns. The child's arguments and executor are
     * independent of this builder's.
     */
    public CommandBuilder_neoforge subCommand(String name, Consumer<CommandBuilder_neoforge> builderConsumer) {
        CommandBuilder_neoforge sub = new CommandBuilder_neoforge(name);
        sub.permission(this.permission);
        sub.permissionLevel(this.permissionLevel);
        builderConsumer.accept(sub);
        subCommands.put(name, sub);
        return this;
    }

    /**
     * The stored lambda's execute takes only the source; runExecutor fills parameters by position,
     * so values of any arguments declared here are dropped.
     */
    public CommandBuilder_neoforge executes(CommandExecutor_neoforge.Executor0_neoforge executor) {
        this.executorInstance = executor;
        return this;
    }

    /**
     * Building is deferred: this builder's state is read when CatoCommands_neoforge invokes the
     * callback, so changes made before then are included.
     */
    public void register() {
        CatoCommands_neoforge.register((dispatcher) -> buildAndRegister(dispatcher));
    }

    /**
     * Example: name "home" with alias "h" registers two independent roots, each carrying the same
     * permission, subcommands and argument chain.
     */
    public void buildAndRegister(CommandDispatcher<CommandSourceStack> dispatcher) {
        List<String> names = new ArrayList<>();
        names.add(name);
        names.addAll(aliases);

        for (String cmdName : names) {
            LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal(cmdName);
            applyPermission(root, permission);
            buildNodeChain(root);

            dispatcher.register(root);
        }
    }

    /**
     * Attaches subcommand literals first and then this builder's arguments to the given node, so
     * one node can hold both literal children and an argument chain; with no arguments the node
     * itself runs the executor with only the source.
     */
    private void buildNodeChain(ArgumentBuilder<CommandSourceStack, ?> rootBuilder) {
        // Each subcommand is attached under its own name and walks its own subCommands in turn.
        for (CommandBuilder_neoforge sub : subCommands.values()) {
            LiteralArgumentBuilder<CommandSourceStack> subRoot = Commands.literal(sub.name);
            applyPermission(subRoot, sub.permission);
            sub.buildNodeChain(subRoot);
            rootBuilder.then(subRoot);
        }
        if (args.isEmpty()) {
            if (executorInstance != null) {
                rootBuilder.executes((ctx) -> runExecutor(ctx, Collections.emptyList()));
            }
            return;
        }
        buildArgChain(rootBuilder, 0);
    }

    /**
     * Recursively nests argument index under currentBuilder. Example: args [target player, amount
     * optional int] give root, target, amount; amount runs with both values, and because amount is
     * optional, target also runs with only the player. A required argument that is not last is
     * never executable on its own.
     */
    private void buildArgChain(ArgumentBuilder<CommandSourceStack, ?> currentBuilder, int index) {
        if (index >= args.size()) return;

        ArgConfig_neoforge config = args.get(index);
        ArgumentType<?> type = getArgumentType(config);

        RequiredArgumentBuilder<CommandSourceStack, ?> argBuilder = Commands.argument(config.name, type);

        if (config.suggestionsProvider != null) {
            // A null collection from the provider yields an empty suggestion list instead of an
            // error.
            argBuilder.suggests((ctx, suggestionsBuilder) -> {
                Collection<String> suggestions = config.suggestionsProvider.apply(ctx);
                if (suggestions != null) {
                    return SharedSuggestionProvider.suggest(suggestions, suggestionsBuilder);
                }
                return suggestionsBuilder.buildFuture();
            });
        }

        boolean isLast = (index == args.size() - 1);

        if (isLast) {
            if (executorInstance != null) {
                // subList(0, index + 1) covers every argument in the chain, in order.
                argBuilder.executes((ctx) -> runExecutor(ctx, args.subList(0, index + 1)));
            }
        } else {
            // The child chain is completed before the then call below because Brigadier's then
            // builds the child node immediately, so executes or then calls made on argBuilder
            // afterwards would not reach the tree.
            buildArgChain(argBuilder, index + 1);
        }

        // The parent is made executable with only the arguments before this one; currentBuilder is
        // still unbuilt here because its own parent calls then only after this method returns.
        if (config.optional && executorInstance != null) {
            currentBuilder.executes((ctx) -> runExecutor(ctx, args.subList(0, index)));
        }

        currentBuilder.then(argBuilder);
    }

    /**
     * Builds the value list as source first, then each active argument in order, and maps it onto
     * the execute method by position. Example: values [source, player] passed to execute(source,
     * player, int, String) fill the last two with 0 and null; values [source, player, 5] passed to
     * execute(source, player) drop the 5.
     */
    private int runExecutor(CommandContext<CommandSourceStack> ctx, List<ArgConfig_neoforge> activeArgs) throws CommandSyntaxException {
        if (executorInstance == null) return 1;
        try {
            List<Object> values = new ArrayList<>();
            values.add(ctx.getSource());
            for (ArgConfig_neoforge config : activeArgs) {
                values.add(getValueFromContext(ctx, config));
            }
            // getDeclaredMethods lists only methods declared on the executor's own class, in no
            // defined order, and the first one named execute is used; if none exists, 1 is
            // returned without running anything.
            Method[] methods = executorInstance.getClass().getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals("execute")) {
                    // Lets the call reach a method whose class or declaration is not public, such
                    // as a lambda class.
                    method.setAccessible(true);
                    Object[] callArgs = new Object[method.getParameterCount()];
                    Class<?>[] paramTypes = method.getParameterTypes();
                    for (int i = 0; i < method.getParameterCount(); i++) {
                        if (i < values.size()) {
                            Object val = values.get(i);
                            // Method.invoke rejects null for a primitive parameter, so a null
                            // value, for example from the default case in getValueFromContext,
                            // becomes that type's zero.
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
                    // A value whose type does not fit its parameter makes invoke throw
                    // IllegalArgumentException, which falls to the Throwable handler and yields 0.
                    Object res = method.invoke(executorInstance, callArgs);
                    // A void or non-Integer result counts as success with result 1.
                    if (res instanceof Integer) return (Integer) res;
                    return 1;
                }
            }
            return 1;
        } catch (CommandSyntaxException cse) {
            throw cse;
        } catch (InvocationTargetException ite) {
            if (ite.getCause() instanceof CommandSyntaxException) {
                throw (CommandSyntaxException) ite.getCause();
            }
            CatoAPI_neoforge.LOG.error("Error executing command: " + name, ite.getCause() != null ? ite.getCause() : ite);
            return 0;
        } catch (Throwable t) {
            CatoAPI_neoforge.LOG.error("Error executing command: " + name, t);
            return 0;
        }
    }

    /**
     * Zero value for each primitive type; non-primitive types get null, which invoke accepts for
     * reference parameters.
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

    /**
     * A null permission adds no requirement, leaving Brigadier's default that every source may use
     * the node; otherwise the check runs each time Brigadier tests a source, not once at build
     * time.
     */
    private static void applyPermission(ArgumentBuilder<CommandSourceStack, ?> builder, Permission_neoforge permission) {
        if (permission != null) {
            builder.requires((source) -> CatoPermissions_neoforge.hasPermission(source, permission));
        }
    }

    private static boolean checkPermission(CommandSourceStack source, int level) {
        return CatoPermissions_neoforge.hasPermission(source, level);
    }

    /**
     * Maps each ArgType_neoforge to its Brigadier parser. For STRING, greedy wins over word, and
     * with neither set the parser accepts one word or a quoted phrase; a type without a case falls
     * back to that same string parser.
     */
    private static ArgumentType<?> getArgumentType(ArgConfig_neoforge config) {
        switch (config.type) {
            case PLAYER: return EntityArgument.player();
            case ENTITY: return EntityArgument.entity();
            case PLAYERS: return EntityArgument.players();
            case ENTITIES: return EntityArgument.entities();
            case BLOCK_POS: return BlockPosArgument.blockPos();
            case VEC3: return Vec3Argument.vec3();
            case INT: return IntegerArgumentType.integer();
            case DOUBLE: return DoubleArgumentType.doubleArg();
            case FLOAT: return FloatArgumentType.floatArg();
            case BOOLEAN: return BoolArgumentType.bool();
            case STRING:
                if (config.greedy) return StringArgumentType.greedyString();
                if (config.word) return StringArgumentType.word();
                return StringArgumentType.string();
            case ITEM: return getItemArgumentType();
            case LEVEL: return DimensionArgument.dimension();
            case ID: return getResourceLocationArgumentType();
            default: return StringArgumentType.string();
        }
    }

    /**
     * The build context comes from the built-in registries and default feature flags when the tree
     * is built, not from a running server's registry access.
     */
    private static ArgumentType<?> getItemArgumentType() {
        return ItemArgument.item(CommandBuildContext.simple(
                RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY),
                FeatureFlags.DEFAULT_FLAGS));
    }

    private static ArgumentType<?> getResourceLocationArgumentType() {
        return ResourceLocationArgument.id();
    }

    private static Object getResourceLocationFromContext(CommandContext<CommandSourceStack> ctx, String name) {
        return ResourceLocationArgument.getId(ctx, name);
    }

    /**
     * Must mirror getArgumentType case by case, because each getter expects the parser chosen
     * there for the same name. BLOCK_POS uses getLoadedBlockPos, which raises a
     * CommandSyntaxException for positions that are not loaded; unlisted types return null.
     */
    private static Object getValueFromContext(CommandContext<CommandSourceStack> ctx, ArgConfig_neoforge config) throws CommandSyntaxException {
        String n = config.name;
        switch (config.type) {
            case PLAYER: return EntityArgument.getPlayer(ctx, n);
            case ENTITY: return EntityArgument.getEntity(ctx, n);
            case PLAYERS: return EntityArgument.getPlayers(ctx, n);
            case ENTITIES: return EntityArgument.getEntities(ctx, n);
            case BLOCK_POS: return BlockPosArgument.getLoadedBlockPos(ctx, n);
            case VEC3: return Vec3Argument.getVec3(ctx, n);
            case INT: return IntegerArgumentType.getInteger(ctx, n);
            case DOUBLE: return DoubleArgumentType.getDouble(ctx, n);
            case FLOAT: return FloatArgumentType.getFloat(ctx, n);
            case BOOLEAN: return BoolArgumentType.getBool(ctx, n);
            case STRING: return StringArgumentType.getString(ctx, n);
            case ITEM: return ItemArgument.getItem(ctx, n);
            case LEVEL: return DimensionArgument.getDimension(ctx, n);
            case ID: return getResourceLocationFromContext(ctx, n);
            default: return null;
        }
    }
}
