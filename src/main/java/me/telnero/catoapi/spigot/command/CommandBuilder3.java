/*
 * Forms the three-argument stage of the typed chain. Argument methods add an ArgConfig to the
 * shared root and return a CommandBuilder4 over it with a fourth value type, while permission,
 * executes and register calls forward to the root. This stage, the earlier ones and the one it
 * returns all hold one root, so a call made through any of them changes the same CommandBuilder.
 * The order of argument calls along the chain decides the A1, A2, A3 order the executor type
 * expects.
 */
package me.telnero.catoapi.spigot.command;

import java.util.function.Consumer;

/**
 * Builder stage holding 3 args: executes() sets the executor for them.
 * Branch methods (xxxArg) return CommandBuilder4.
 */
@SuppressWarnings("UnusedReturnValue")
public class CommandBuilder3<A1, A2, A3> {
    /**
     * Same root reference as the stage that created this one; this stage adds no fields of its
     * own.
     */
    private final CommandBuilder root;
    /**
     * No validation is done here: the root's existing arguments are not compared with A1 to A3.
     */
    public CommandBuilder3(CommandBuilder root) { this.root = root; }

    /**
     * Gives back the shared root itself, not a copy.
     */
    public CommandBuilder getRoot() { return root; }
    /**
     * permissionLevel and permission(int) both take a level but call different root methods.
     * Either way this stage is returned, so the three type parameters are kept.
     */
    public CommandBuilder3<A1, A2, A3> permissionLevel(int level) { root.permissionLevel(level); return this; }
    public CommandBuilder3<A1, A2, A3> permission(int level) { root.permission(level); return this; }
    public CommandBuilder3<A1, A2, A3> permission(String permissionNode) { root.permission(permissionNode); return this; }
    /**
     * Both the node and the default level are passed through without checks.
     */
    public CommandBuilder3<A1, A2, A3> permission(String permissionNode, int defaultLevel) { root.permission(permissionNode, defaultLevel); return this; }
    /**
     * Executor3<A1, A2, A3> compiles only with a lambda or class whose parameters match the three
     * recorded argument types in order.
     */
    public CommandBuilder3<A1, A2, A3> executes(CommandExecutor.Executor3<A1, A2, A3> executor) {
        root.setExecutor(executor); return this;
    }
    /**
     * Reaches the same root as register on CommandBuilder1 or CommandBuilder2 of this chain.
     */
    public void register() { root.register(); }

    // ── Branch methods (return CommandBuilder4) ───────────────────────────────

    public CommandBuilder4<A1, A2, A3, org.bukkit.entity.Player>         playerArg(String name) { return playerArg(name, false); }
    /**
     * Builds the config with the caller's optional flag, passes it to root.addArg, then returns a
     * fresh CommandBuilder4 over that root. Calling it twice on this stage adds two configs to one
     * root.
     */
    public CommandBuilder4<A1, A2, A3, org.bukkit.entity.Player>         playerArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional)); return new CommandBuilder4<>(root); }

    public CommandBuilder4<A1, A2, A3, org.bukkit.entity.Entity>         entityArg(String name) { return entityArg(name, false); }
    /**
     * The one-parameter overloads pass optional=false, so the argument is required unless the flag
     * is set explicitly.
     */
    public CommandBuilder4<A1, A2, A3, org.bukkit.entity.Entity>         entityArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional)); return new CommandBuilder4<>(root); }

    public CommandBuilder4<A1, A2, A3, java.util.Collection<org.bukkit.entity.Player>>  playersArg(String name) { return playersArg(name, false); }
    public CommandBuilder4<A1, A2, A3, java.util.Collection<org.bukkit.entity.Player>>  playersArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional)); return new CommandBuilder4<>(root); }

    public CommandBuilder4<A1, A2, A3, java.util.Collection<org.bukkit.entity.Entity>>  entitiesArg(String name) { return entitiesArg(name, false); }
    /**
     * ENTITIES and PLAYERS give collections, while ENTITY and PLAYER above give single objects.
     */
    public CommandBuilder4<A1, A2, A3, java.util.Collection<org.bukkit.entity.Entity>>  entitiesArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional)); return new CommandBuilder4<>(root); }

    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> locationArg(String name) { return locationArg(name, false); }
    /**
     * All three location methods here produce the LOCATION type, because blockPosArg and vec3Arg
     * only call this one.
     */
    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> locationArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional)); return new CommandBuilder4<>(root); }
    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> blockPosArg(String name) { return locationArg(name); }
    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> blockPosArg(String name, boolean optional) { return locationArg(name, optional); }
    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> vec3Arg(String name) { return locationArg(name); }
    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> vec3Arg(String name, boolean optional) { return locationArg(name, optional); }

    public CommandBuilder4<A1, A2, A3, Integer>  intArg(String name) { return intArg(name, false); }
    /**
     * Numeric and boolean arguments are boxed in the type slot, since generics cannot hold
     * primitives.
     */
    public CommandBuilder4<A1, A2, A3, Integer>  intArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional)); return new CommandBuilder4<>(root); }

    public CommandBuilder4<A1, A2, A3, Double>   doubleArg(String name) { return doubleArg(name, false); }
    public CommandBuilder4<A1, A2, A3, Double>   doubleArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional)); return new CommandBuilder4<>(root); }

    public CommandBuilder4<A1, A2, A3, Float>    floatArg(String name) { return floatArg(name, false); }
    public CommandBuilder4<A1, A2, A3, Float>    floatArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional)); return new CommandBuilder4<>(root); }

    public CommandBuilder4<A1, A2, A3, Boolean>  booleanArg(String name) { return booleanArg(name, false); }
    public CommandBuilder4<A1, A2, A3, Boolean>  booleanArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional)); return new CommandBuilder4<>(root); }

    public CommandBuilder4<A1, A2, A3, String>   stringArg(String name) { return stringArg(name, false); }
    public CommandBuilder4<A1, A2, A3, String>   stringArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional)); return new CommandBuilder4<>(root); }
    /**
     * The consumer runs first, then addArg, so the root sees the adjusted config; a null consumer
     * is skipped. For example, passing c -> c.word() makes the same calls as wordStringArg(name),
     * apart from which constructor builds the config.
     */
    public CommandBuilder4<A1, A2, A3, String>   stringArg(String name, Consumer<ArgConfig> configConsumer) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING); if (configConsumer != null) configConsumer.accept(config); root.addArg(config); return new CommandBuilder4<>(root); }
    /**
     * There is no optional overload; the two-argument constructor decides optionality before
     * greedy() is applied.
     */
    public CommandBuilder4<A1, A2, A3, String>   greedyStringArg(String name) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING); config.greedy(); root.addArg(config); return new CommandBuilder4<>(root); }
    public CommandBuilder4<A1, A2, A3, String>   wordStringArg(String name) { return wordStringArg(name, false); }
    /**
     * The optional flag goes to the constructor, then word() is applied, then addArg is called.
     */
    public CommandBuilder4<A1, A2, A3, String>   wordStringArg(String name, boolean optional) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional); config.word(); root.addArg(config); return new CommandBuilder4<>(root); }

    public CommandBuilder4<A1, A2, A3, org.bukkit.inventory.ItemStack> itemArg(String name) { return itemArg(name, false); }
    public CommandBuilder4<A1, A2, A3, org.bukkit.inventory.ItemStack> itemArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional)); return new CommandBuilder4<>(root); }

    public CommandBuilder4<A1, A2, A3, org.bukkit.World> worldArg(String name) { return worldArg(name, false); }
    /**
     * WORLD yields a Bukkit World, and levelArg below forwards here.
     */
    public CommandBuilder4<A1, A2, A3, org.bukkit.World> worldArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional)); return new CommandBuilder4<>(root); }
    public CommandBuilder4<A1, A2, A3, org.bukkit.World> levelArg(String name) { return worldArg(name); }
    public CommandBuilder4<A1, A2, A3, org.bukkit.World> levelArg(String name, boolean optional) { return worldArg(name, optional); }

    public CommandBuilder4<A1, A2, A3, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name) { return idArg(name, false); }
    /**
     * Like the other argument methods, this adds its config before creating the next stage, so the
     * root already holds it when CommandBuilder4 is returned.
     */
    public CommandBuilder4<A1, A2, A3, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional)); return new CommandBuilder4<>(root); }
}
