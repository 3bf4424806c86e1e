/*
 * Provides the chain stage after five arguments and mirrors the four-argument stage one position
 * further on. It stores nothing but a reference to the root CommandBuilder. Setters and register
 * delegate to that root, and the fluent ones return this so A1 to A5 are kept. Each argument
 * method adds one ArgConfig to the root and returns a CommandBuilder6 over that root, carrying the
 * new argument's Java type as the sixth parameter, so an Executor5 given to executes is checked
 * against the five types gathered so far.
 */
package me.telnero.catoapi.spigot.command;

import java.util.function.Consumer;

/**
 * Builder stage holding 5 args: executes() sets the executor for them.
 * Branch methods (xxxArg) return CommandBuilder6.
 */
@SuppressWarnings("UnusedReturnValue")
public class CommandBuilder5<A1, A2, A3, A4, A5> {

    /**
     * Shared with the earlier and later stages of this chain; all configs and settings go through
     * it.
     */
    private final CommandBuilder root;

    /**
     * The root arrives from the CommandBuilder4 branch call that made this stage; it is stored
     * without a null check.
     */
    public CommandBuilder5(CommandBuilder root) { this.root = root; }

    /**
     * Returns the same object the whole chain writes into, not a copy made for this stage.
     */
    public CommandBuilder getRoot() { return root; }

    /**
     * These four setters forward unchanged and return this, so the chain stays at five arguments
     * and any branch method can follow.
     */
    public CommandBuilder5<A1, A2, A3, A4, A5> permissionLevel(int level) { root.permissionLevel(level); return this; }
    public CommandBuilder5<A1, A2, A3, A4, A5> permission(int level) { root.permission(level); return this; }
    public CommandBuilder5<A1, A2, A3, A4, A5> permission(String permissionNode) { root.permission(permissionNode); return this; }
    public CommandBuilder5<A1, A2, A3, A4, A5> permission(String permissionNode, int defaultLevel) { root.permission(permissionNode, defaultLevel); return this; }

    /** Sets the executor of this command. Receives 5 args. */
    public CommandBuilder5<A1, A2, A3, A4, A5> executes(CommandExecutor.Executor5<A1, A2, A3, A4, A5> executor) {
        // Only an Executor5 over A1 to A5 fits here, so a lambda whose parameter types differ from
        // the argument methods called does not compile; the root stores it.
        root.setExecutor(executor); return this;
    }
    /**
     * Delegates to the root; calling it on this stage or on any other stage of the chain reaches
     * the same CommandBuilder.
     */
    public void register() { root.register(); }

    // ── Branch methods (return CommandBuilder6) ───────────────────────────────

    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.entity.Player>         playerArg(String name) { return playerArg(name, false); }
    /**
     * The single-argument overloads of each type call these two-argument forms with optional set
     * to false. Each two-argument form adds its config to the root before it builds the
     * CommandBuilder6, so the argument is recorded even if the returned stage is never used. That
     * is why the class suppresses unused-return warnings.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.entity.Player>         playerArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional)); return new CommandBuilder6<>(root); }

    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.entity.Entity>         entityArg(String name) { return entityArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.entity.Entity>         entityArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional)); return new CommandBuilder6<>(root); }

    public CommandBuilder6<A1, A2, A3, A4, A5, java.util.Collection<org.bukkit.entity.Player>>  playersArg(String name) { return playersArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, java.util.Collection<org.bukkit.entity.Player>>  playersArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional)); return new CommandBuilder6<>(root); }

    public CommandBuilder6<A1, A2, A3, A4, A5, java.util.Collection<org.bukkit.entity.Entity>>  entitiesArg(String name) { return entitiesArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, java.util.Collection<org.bukkit.entity.Entity>>  entitiesArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional)); return new CommandBuilder6<>(root); }

    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.Location> locationArg(String name) { return locationArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.Location> locationArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional)); return new CommandBuilder6<>(root); }
    /**
     * Aliases of locationArg: the config type is LOCATION and the new parameter is Location,
     * whichever name is used.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.Location> blockPosArg(String name) { return locationArg(name); }
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.Location> blockPosArg(String name, boolean optional) { return locationArg(name, optional); }
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.Location> vec3Arg(String name) { return locationArg(name); }
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.Location> vec3Arg(String name, boolean optional) { return locationArg(name, optional); }

    public CommandBuilder6<A1, A2, A3, A4, A5, Integer>  intArg(String name) { return intArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Integer>  intArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional)); return new CommandBuilder6<>(root); }

    public CommandBuilder6<A1, A2, A3, A4, A5, Double>   doubleArg(String name) { return doubleArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Double>   doubleArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional)); return new CommandBuilder6<>(root); }

    public CommandBuilder6<A1, A2, A3, A4, A5, Float>    floatArg(String name) { return floatArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Float>    floatArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional)); return new CommandBuilder6<>(root); }

    public CommandBuilder6<A1, A2, A3, A4, A5, Boolean>  booleanArg(String name) { return booleanArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Boolean>  booleanArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional)); return new CommandBuilder6<>(root); }

    public CommandBuilder6<A1, A2, A3, A4, A5, String>   stringArg(String name) { return stringArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, String>   stringArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional)); return new CommandBuilder6<>(root); }
    /**
     * The consumer runs on the config before the root receives it, so it can set options such as
     * greedy or word; null means no extra setup, and optional keeps ArgConfig's default.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, String>   stringArg(String name, Consumer<ArgConfig> configConsumer) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING); if (configConsumer != null) configConsumer.accept(config); root.addArg(config); return new CommandBuilder6<>(root); }
    /**
     * The config is built without an optional flag and made greedy before it is added.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, String>   greedyStringArg(String name) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING); config.greedy(); root.addArg(config); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1, A2, A3, A4, A5, String>   wordStringArg(String name) { return wordStringArg(name, false); }
    /**
     * word() is applied after the optional flag is set in the constructor and before the root
     * receives the config.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, String>   wordStringArg(String name, boolean optional) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional); config.word(); root.addArg(config); return new CommandBuilder6<>(root); }

    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.inventory.ItemStack> itemArg(String name) { return itemArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.inventory.ItemStack> itemArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional)); return new CommandBuilder6<>(root); }

    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.World> worldArg(String name) { return worldArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.World> worldArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional)); return new CommandBuilder6<>(root); }

    /**
     * Forwards to worldArg, so the result is the same WORLD config and World-typed stage.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.World> levelArg(String name) { return worldArg(name); }
    public CommandBuilder6<A1, A2, A3, A4, A5, org.bukkit.World> levelArg(String name, boolean optional) { return worldArg(name, optional); }

    public CommandBuilder6<A1, A2, A3, A4, A5, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name) { return idArg(name, false); }
    /**
     * The last argument method of this stage; like the others, it adds the config first and only
     * then creates the six-type stage.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional)); return new CommandBuilder6<>(root); }
}
