/*
 * Describes a typed Bukkit command and registers it. The argument methods append ArgConfig entries
 * in order and return a CommandBuilder1 to continue the chain, while the executor is stored as a
 * plain object. On each run, BukkitCommand checks the sender with allowed and walks the arguments
 * over the tokens, converting each through convert. It then hands the sender and the values to
 * runExecutor. Tab completion walks the same arguments to find the one the last token belongs to.
 * Bad input goes back to the sender with the usage instead of being thrown.
 */
package me.telnero.catoapi.spigot.command;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Root of a typed Spigot command: it holds the name, the permission, the ordered arguments and the
 * executor, and register() adds a Bukkit command that reads the typed values from its string
 * arguments.
 */
@SuppressWarnings("UnusedReturnValue")
public class CommandBuilder {

    protected final String name;
    /**
     * A node the sender may hold; null when only the level counts.
     */
    protected String permissionNode;
    /**
     * 0 lets everyone run the command, a higher level needs op status; -1 means the node alone
     * decides.
     */
    protected int permissionLevel = 0;
    /**
     * Order of addition is both the order in which tokens are matched and the order in which
     * values reach the executor, after the sender.
     */
    protected final List<ArgConfig> args = new ArrayList<>();
    /**
     * Any object with a method named execute; runExecutor finds that method by reflection.
     */
    protected Object executorInstance;

    public CommandBuilder(String name) {
        this.name = name;
    }

    public static CommandBuilder create(String name) {
        return new CommandBuilder(name);
    }

    public CommandBuilder permissionLevel(int level) {
        // Clamps into 0-4 and drops any node, so a later level call replaces permission(String);
        // for example, level 7 becomes 4.
        this.permissionLevel = Math.max(0, Math.min(4, level));
        this.permissionNode = null;
        return this;
    }

    public CommandBuilder permission(int level) {
        return permissionLevel(level);
    }

    public CommandBuilder permission(String permissionNode) {
        this.permissionNode = permissionNode;
        // -1 makes the node the only way in; see allowed.
        this.permissionLevel = -1;
        return this;
    }

    /**
     * The node grants the command; without it, the default level decides.
     */
    public CommandBuilder permission(String permissionNode, int defaultLevel) {
        this.permissionNode = permissionNode;
        // Here the node is kept, so either holding it or passing the level check lets the sender
        // in.
        this.permissionLevel = Math.max(0, Math.min(4, defaultLevel));
        return this;
    }

    public void addArg(ArgConfig config) {
        args.add(config);
    }

    public void setExecutor(Object executor) {
        this.executorInstance = executor;
    }

    public CommandBuilder executes(CommandExecutor.Executor0 executor) {
        this.executorInstance = executor;
        return this;
    }

    // ── Branch methods (return CommandBuilder1) ───────────────────────────────

    public CommandBuilder1<Player> playerArg(String name) { return playerArg(name, false); }
    /**
     * Each typed method records one argument and wraps this builder in a new CommandBuilder1, so
     * the chained calls keep adding to the same argument list.
     */
    public CommandBuilder1<Player> playerArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional)); return new CommandBuilder1<>(this); }

    public CommandBuilder1<Entity> entityArg(String name) { return entityArg(name, false); }
    public CommandBuilder1<Entity> entityArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional)); return new CommandBuilder1<>(this); }

    public CommandBuilder1<Collection<Player>> playersArg(String name) { return playersArg(name, false); }
    public CommandBuilder1<Collection<Player>> playersArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional)); return new CommandBuilder1<>(this); }

    public CommandBuilder1<Collection<Entity>> entitiesArg(String name) { return entitiesArg(name, false); }
    public CommandBuilder1<Collection<Entity>> entitiesArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional)); return new CommandBuilder1<>(this); }

    public CommandBuilder1<Location> locationArg(String name) { return locationArg(name, false); }
    public CommandBuilder1<Location> locationArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional)); return new CommandBuilder1<>(this); }
    /**
     * Block positions and vectors are plain LOCATION arguments, taking three number tokens each.
     */
    public CommandBuilder1<Location> blockPosArg(String name) { return locationArg(name); }
    public CommandBuilder1<Location> blockPosArg(String name, boolean optional) { return locationArg(name, optional); }
    public CommandBuilder1<Location> vec3Arg(String name) { return locationArg(name); }
    public CommandBuilder1<Location> vec3Arg(String name, boolean optional) { return locationArg(name, optional); }

    public CommandBuilder1<Integer> intArg(String name) { return intArg(name, false); }
    public CommandBuilder1<Integer> intArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional)); return new CommandBuilder1<>(this); }

    public CommandBuilder1<Double> doubleArg(String name) { return doubleArg(name, false); }
    public CommandBuilder1<Double> doubleArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional)); return new CommandBuilder1<>(this); }

    public CommandBuilder1<Float> floatArg(String name) { return floatArg(name, false); }
    public CommandBuilder1<Float> floatArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional)); return new CommandBuilder1<>(this); }

    public CommandBuilder1<Boolean> booleanArg(String name) { return booleanArg(name, false); }
    public CommandBuilder1<Boolean> booleanArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional)); return new CommandBuilder1<>(this); }

    public CommandBuilder1<String> stringArg(String name) { return stringArg(name, false); }
    public CommandBuilder1<String> stringArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional)); return new CommandBuilder1<>(this); }
    public CommandBuilder1<String> stringArg(String name, Consumer<ArgConfig> configConsumer) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING); if (configConsumer != null) configConsumer.accept(config); addArg(config); return new CommandBuilder1<>(this); }
    /**
     * A greedy string cannot be made optional here, and it takes every remaining token.
     */
    public CommandBuilder1<String> greedyStringArg(String name) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING); config.greedy(); addArg(config); return new CommandBuilder1<>(this); }
    public CommandBuilder1<String> wordStringArg(String name) { return wordStringArg(name, false); }
    /**
     * A word string takes exactly one token, even one that starts with a quote.
     */
    public CommandBuilder1<String> wordStringArg(String name, boolean optional) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional); config.word(); addArg(config); return new CommandBuilder1<>(this); }

    public CommandBuilder1<ItemStack> itemArg(String name) { return itemArg(name, false); }
    public CommandBuilder1<ItemStack> itemArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional)); return new CommandBuilder1<>(this); }

    public CommandBuilder1<World> worldArg(String name) { return worldArg(name, false); }
    public CommandBuilder1<World> worldArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional)); return new CommandBuilder1<>(this); }
    public CommandBuilder1<World> levelArg(String name) { return worldArg(name); }
    public CommandBuilder1<World> levelArg(String name, boolean optional) { return worldArg(name, optional); }

    public CommandBuilder1<CatoResourceLocation> idArg(String name) { return idArg(name, false); }
    public CommandBuilder1<CatoResourceLocation> idArg(String name, boolean optional) { addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional)); return new CommandBuilder1<>(this); }

    /**
     * Adds the command to the server's command map, under its name.
     */
    public void register() {
        // "catoapi" is the fallback prefix, so Bukkit also makes the command reachable as
        // catoapi:name.
        Bukkit.getServer().getCommandMap().register("catoapi", new BukkitCommand());
    }

    private boolean allowed(CommandSender sender) {
        // Holding the node grants access whatever the level is.
        if (permissionNode != null && sender.hasPermission(permissionNode)) return true;
        // In node-only mode a sender without the node is refused. Level 0 lets anyone in, while
        // any level from 1 to 4 just needs op, with no difference between those levels.
        if (permissionLevel < 0) return false;
        return permissionLevel == 0 || sender.isOp();
    }

    private String usage() {
        StringBuilder usage = new StringBuilder("/" + name);
        // Required arguments appear in angle brackets and optional ones in square brackets, as in
        // /give <player> [count].
        for (ArgConfig arg : args) usage.append(arg.optional ? " [" : " <").append(arg.name).append(arg.optional ? "]" : ">");
        return usage.toString();
    }

    /**
     * A bad token: the sender is told which one and the usage.
     */
    private static final class BadInput extends Exception {
        BadInput(String message) {
            // Suppression and the stack trace are both turned off, because the exception only
            // carries a message for the sender.
            super(message, null, false, false);
        }
    }

    private final class BukkitCommand extends Command {
        BukkitCommand() {
            super(name);
            // The usage is fixed when register builds the command, from the arguments added so
            // far; the error messages call usage() again and include any added later.
            setUsage(usage());
        }

        @Override
        public boolean execute(CommandSender sender, String label, String[] tokens) {
            if (!allowed(sender)) {
                sender.sendMessage("\u00a7cYou do not have permission to use this command.");
                return true;
            }
            List<Object> values = new ArrayList<>();
            // The sender goes first, so the executor's first parameter receives it and the
            // argument values start at the second.
            values.add(sender);
            int i = 0;
            try {
                for (ArgConfig arg : args) {
                    // Once the tokens run out, a required argument stops with an error, while an
                    // optional one becomes null and the arguments after it are checked the same
                    // way.
                    if (i >= tokens.length) {
                        if (!arg.optional) throw new BadInput("Missing <" + arg.name + ">");
                        values.add(null);
                        continue;
                    }
                    // A location takes three tokens, a non-word string as many as stringLength
                    // finds, and everything else one.
                    int used = arg.type == ArgConfig.ArgType.LOCATION ? 3 : 1;
                    if (arg.type == ArgConfig.ArgType.STRING && !arg.word) used = stringLength(arg, tokens, i);
                    // Only a location can ask for more tokens than remain: '/tp 1 2' gives i 0,
                    // used 3 and two tokens, so it fails.
                    if (i + used > tokens.length) throw new BadInput("Missing coordinates for <" + arg.name + ">");
                    values.add(convert(sender, arg, Arrays.copyOfRange(tokens, i, i + used)));
                    i += used;
                }
                // Tokens left over after the last argument are an error, not ignored.
                if (i < tokens.length) throw new BadInput("Unexpected '" + tokens[i] + "'");
            } catch (BadInput e) {
                sender.sendMessage("\u00a7c" + e.getMessage() + ". Usage: " + usage());
                return true;
            }
            // Reached only after every argument has converted, so the executor never sees a
            // partial list.
            runExecutor(values);
            return true;
        }

        @Override
        public List<String> tabComplete(CommandSender sender, String alias, String[] tokens) {
            int position = 0;
            for (ArgConfig arg : args) {
                // A greedy string counts as Integer.MAX_VALUE slots, so the check below always
                // stops at it.
                int used = arg.type == ArgConfig.ArgType.LOCATION ? 3 : arg.type == ArgConfig.ArgType.STRING && arg.greedy ? Integer.MAX_VALUE : 1;
                // The last token is the one being typed, so the argument it belongs to is the
                // first whose slots are not all filled by earlier tokens. With a player then an
                // int argument and the tokens 'Steve' and '1', position reaches 1 and the int
                // argument is chosen.
                if (tokens.length - 1 - position < used) {
                    String typed = tokens.length == 0 ? "" : tokens[tokens.length - 1].toLowerCase();
                    // Matching ignores case on both sides and keeps only the suggestions that
                    // start with what has been typed.
                    return completions(arg).stream().filter(s -> s.toLowerCase().startsWith(typed)).toList();
                }
                position += used;
            }
            // Past the last argument nothing is suggested.
            return List.of();
        }
    }

    /**
     * How many tokens a string takes: the rest when greedy, up to the closing quote when quoted.
     */
    private static int stringLength(ArgConfig arg, String[] tokens, int from) throws BadInput {
        if (arg.greedy) return tokens.length - from;
        if (!tokens[from].startsWith("\"")) return 1;
        for (int j = from; j < tokens.length; j++) {
            // A quoted string runs to the first token, from the opening one on, that ends in a
            // quote: '"a', 'b"', 'c' gives 2. The opening token counts as closed only when it is
            // longer than one character, so a lone '"' is not read as both quotes.
            if ((j > from || tokens[j].length() > 1) && tokens[j].endsWith("\"")) return j - from + 1;
        }
        // Reaching the end with no closing quote is a BadInput.
        throw new BadInput("Unclosed quote in <" + arg.name + ">");
    }

    private static Object convert(CommandSender sender, ArgConfig arg, String[] part) throws BadInput {
        // Multi-token parts such as a quoted string are joined again with single spaces; a
        // location instead reads its three parts separately.
        String token = String.join(" ", part);
        try {
            return switch (arg.type) {
                case PLAYER -> found(Bukkit.getPlayerExact(token), "Unknown player", token);
                case ENTITY -> found(entity(token), "Unknown entity", token);
                // @a expands to every online player; any other token must be one exact player
                // name, which is returned in a one-element list.
                case PLAYERS -> token.equals("@a") ? new ArrayList<>(Bukkit.getOnlinePlayers())
                        : List.of(found(Bukkit.getPlayerExact(token), "Unknown player", token));
                // @e gathers the entities of every world Bukkit lists; any other token is looked
                // up as a single entity, as in entity().
                case ENTITIES -> token.equals("@e") ? Bukkit.getWorlds().stream().flatMap(w -> w.getEntities().stream()).toList()
                        : List.of(found(entity(token), "Unknown entity", token));
                // Coordinates use the sender's world when the sender is an entity, and the first
                // world for the console or any other sender.
                case LOCATION -> new Location(sender instanceof Entity e ? e.getWorld() : Bukkit.getWorlds().get(0),
                        Double.parseDouble(part[0]), Double.parseDouble(part[1]), Double.parseDouble(part[2]));
                case INT -> Integer.parseInt(token);
                case DOUBLE -> Double.parseDouble(token);
                case FLOAT -> Float.parseFloat(token);
                case BOOLEAN -> switch (token.toLowerCase()) {
                    case "true" -> true;
                    case "false" -> false;
                    default -> throw new BadInput("Invalid boolean '" + token + "'");
                };
                // Quotes are stripped only from non-greedy strings: '"a b"' becomes 'a b', while a
                // greedy argument keeps them.
                case STRING -> !arg.greedy && token.length() > 1 && token.startsWith("\"") && token.endsWith("\"")
                        ? token.substring(1, token.length() - 1) : token;
                case ITEM -> new ItemStack(found(Material.matchMaterial(token), "Unknown item", token));
                case WORLD -> found(Bukkit.getWorld(token), "Unknown world", token);
                case ID -> CatoResourceLocation.parse(token);
            };
        } catch (NumberFormatException e) {
            throw new BadInput("Invalid number '" + token + "'");
        } catch (IllegalArgumentException e) {
            throw new BadInput("Invalid id '" + token + "'");
        }
    }

    private static <T> T found(T value, String message, String token) throws BadInput {
        // Every lookup that can miss goes through this, which turns null into a message naming the
        // token.
        if (value == null) throw new BadInput(message + " '" + token + "'");
        return value;
    }

    /**
     * An online player by name, or any entity by its UUID.
     */
    private static Entity entity(String token) {
        // An exact player name is tried first. Anything else must parse as a UUID, and a token
        // that is neither gives null.
        Player player = Bukkit.getPlayerExact(token);
        if (player != null) return player;
        try {
            return Bukkit.getEntity(UUID.fromString(token));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Collection<String> completions(ArgConfig arg) {
        // Custom suggestions replace the argument type's defaults entirely.
        if (arg.suggestions != null) return arg.suggestions.get();
        return switch (arg.type) {
            case PLAYER, PLAYERS, ENTITY, ENTITIES -> Bukkit.getOnlinePlayers().stream().map(Player::getName).toList();
            case WORLD -> Bukkit.getWorlds().stream().map(World::getName).toList();
            // Item suggestions are lower-cased enum names, which convert resolves through
            // Material.matchMaterial.
            case ITEM -> Arrays.stream(Material.values()).map(m -> m.name().toLowerCase()).toList();
            case BOOLEAN -> List.of("true", "false");
            default -> List.of();
        };
    }

    /**
     * Calls the executor's execute method with the sender and the values; an omitted optional is
     * null, or zero for a primitive parameter. A failing executor is logged.
     */
    private void runExecutor(List<Object> values) {
        // Without an executor the command still parses and reports bad input, but does nothing
        // else.
        if (executorInstance == null) return;
        // Only the first declared method named execute is called, because the loop returns after
        // it; getDeclaredMethods returns methods in no set order.
        for (Method method : executorInstance.getClass().getDeclaredMethods()) {
            if (!method.getName().equals("execute")) continue;
            Object[] callArgs = new Object[method.getParameterCount()];
            Class<?>[] types = method.getParameterTypes();
            for (int i = 0; i < callArgs.length; i++) {
                // Parameters beyond the collected values receive null, just like omitted
                // optionals.
                Object value = i < values.size() ? values.get(i) : null;
                // Primitives cannot take null, so they get false or a boxed int 0, which
                // reflection widens for long, float and double parameters.
                callArgs[i] = value == null && types[i].isPrimitive() ? (types[i] == boolean.class ? false : 0) : value;
            }
            try {
                method.setAccessible(true);
                method.invoke(executorInstance, callArgs);
            } catch (InvocationTargetException e) {
                CatoAPI.LOG.error("Error executing command: " + name, e.getCause());
            } catch (ReflectiveOperationException e) {
                CatoAPI.LOG.error("Error executing command: " + name, e);
            }
            return;
        }
    }
}
