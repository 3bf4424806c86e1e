/*
 * Represents the point in a fluent, typed command chain where four argument types are already
 * fixed. Every call forwards to one shared CommandBuilder: the permission and executor setters
 * pass values through and return this stage unchanged. Each argument method builds an ArgConfig,
 * hands it to the root with addArg, and returns a CommandBuilder5 over the same root with the new
 * Java type appended as A5. The type parameters therefore record argument types in call order, and
 * executes accepts only an Executor4 whose types match them.
 */
package me.telnero.catoapi.spigot.command;

import java.util.function.Consumer;

/**
 * Builder stage holding 4 args: executes() sets the executor for them.
 * Branch methods (xxxArg) return CommandBuilder5.
 */
@SuppressWarnings("UnusedReturnValue")
public class CommandBuilder4<A1, A2, A3, A4> {

    /**
     * Holds all real state; this stage keeps none of its own and passes the same reference to
     * every stage it creates.
     */
    private final CommandBuilder root;

    /**
     * Normally called by the previous stage's branch methods; nothing here checks for null, so a
     * null root fails only on the first forwarded call.
     */
    public CommandBuilder4(CommandBuilder root) { this.root = root; }

    /**
     * Exposes the shared root for root methods that this stage does not forward.
     */
    public CommandBuilder getRoot() { return root; }

    /**
     * The permission setters only forward and return this, so A1 to A4 stay as they are; the root
     * alone interprets levels and nodes.
     */
    public CommandBuilder4<A1, A2, A3, A4> permissionLevel(int level) { root.permissionLevel(level); return this; }
    public CommandBuilder4<A1, A2, A3, A4> permission(int level) { root.permission(level); return this; }
    public CommandBuilder4<A1, A2, A3, A4> permission(String permissionNode) { root.permission(permissionNode); return this; }
    public CommandBuilder4<A1, A2, A3, A4> permission(String permissionNode, int defaultLevel) { root.permission(permissionNode, defaultLevel); return this; }

    /** Sets the executor of this command. Receives 4 args. */
    public CommandBuilder4<A1, A2, A3, A4> executes(CommandExecutor.Executor4<A1, A2, A3, A4> executor) {
        // The executor goes to the root, not to a field here; the Executor4 parameter lets the
        // compiler check its four types against A1 to A4, and returning this still allows argument
        // methods after executes.
        root.setExecutor(executor); return this;
    }
    /**
     * Any stage of the chain can call this, since each delegates to the same root.
     */
    public void register() { root.register(); }

    // ── Branch methods (return CommandBuilder5) ───────────────────────────────

    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.entity.Player>         playerArg(String name) { return playerArg(name, false); }
    /**
     * Each boolean overload passes its type and flag to a new ArgConfig, gives that config to the
     * root, and then wraps the same root in a CommandBuilder5. The one-argument overloads pass
     * optional as false. Since all stages share one root, calling two branch methods on this same
     * instance hands both configs to that root.
     */
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.entity.Player>         playerArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional)); return new CommandBuilder5<>(root); }

    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.entity.Entity>         entityArg(String name) { return entityArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.entity.Entity>         entityArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional)); return new CommandBuilder5<>(root); }

    public CommandBuilder5<A1, A2, A3, A4, java.util.Collection<org.bukkit.entity.Player>>  playersArg(String name) { return playersArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, java.util.Collection<org.bukkit.entity.Player>>  playersArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional)); return new CommandBuilder5<>(root); }

    public CommandBuilder5<A1, A2, A3, A4, java.util.Collection<org.bukkit.entity.Entity>>  entitiesArg(String name) { return entitiesArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, java.util.Collection<org.bukkit.entity.Entity>>  entitiesArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional)); return new CommandBuilder5<>(root); }

    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.Location> locationArg(String name) { return locationArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.Location> locationArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional)); return new CommandBuilder5<>(root); }
    /**
     * blockPosArg and vec3Arg only forward to locationArg, so they produce a LOCATION config and a
     * Location type.
     */
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.Location> blockPosArg(String name) { return locationArg(name); }
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.Location> blockPosArg(String name, boolean optional) { return locationArg(name, optional); }
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.Location> vec3Arg(String name) { return locationArg(name); }
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.Location> vec3Arg(String name, boolean optional) { return locationArg(name, optional); }

    public CommandBuilder5<A1, A2, A3, A4, Integer>  intArg(String name) { return intArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Integer>  intArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional)); return new CommandBuilder5<>(root); }

    public CommandBuilder5<A1, A2, A3, A4, Double>   doubleArg(String name) { return doubleArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Double>   doubleArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional)); return new CommandBuilder5<>(root); }

    public CommandBuilder5<A1, A2, A3, A4, Float>    floatArg(String name) { return floatArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Float>    floatArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional)); return new CommandBuilder5<>(root); }

    public CommandBuilder5<A1, A2, A3, A4, Boolean>  booleanArg(String name) { return booleanArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Boolean>  booleanArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional)); return new CommandBuilder5<>(root); }

    public CommandBuilder5<A1, A2, A3, A4, String>   stringArg(String name) { return stringArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, String>   stringArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional)); return new CommandBuilder5<>(root); }
    /**
     * The consumer receives the config before addArg, so its settings are present when the root
     * gets it; a null consumer is skipped. The two-argument constructor leaves optional at
     * ArgConfig's default.
     */
    public CommandBuilder5<A1, A2, A3, A4, String>   stringArg(String name, Consumer<ArgConfig> configConsumer) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING); if (configConsumer != null) configConsumer.accept(config); root.addArg(config); return new CommandBuilder5<>(root); }
    /**
     * Takes no optional flag, unlike most string variants; greedy() is applied before the config
     * reaches the root.
     */
    public CommandBuilder5<A1, A2, A3, A4, String>   greedyStringArg(String name) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING); config.greedy(); root.addArg(config); return new CommandBuilder5<>(root); }
    public CommandBuilder5<A1, A2, A3, A4, String>   wordStringArg(String name) { return wordStringArg(name, false); }
    /**
     * Same path as the boolean stringArg, with word() applied before the config is added.
     */
    public CommandBuilder5<A1, A2, A3, A4, String>   wordStringArg(String name, boolean optional) { ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional); config.word(); root.addArg(config); return new CommandBuilder5<>(root); }

    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.inventory.ItemStack> itemArg(String name) { return itemArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.inventory.ItemStack> itemArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional)); return new CommandBuilder5<>(root); }

    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.World> worldArg(String name) { return worldArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.World> worldArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional)); return new CommandBuilder5<>(root); }

    /**
     * levelArg only forwards to worldArg, giving a WORLD config and a World type.
     */
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.World> levelArg(String name) { return worldArg(name); }
    public CommandBuilder5<A1, A2, A3, A4, org.bukkit.World> levelArg(String name, boolean optional) { return worldArg(name, optional); }

    public CommandBuilder5<A1, A2, A3, A4, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name) { return idArg(name, false); }
    /**
     * ID configs appear as CatoResourceLocation in the next stage's type; turning input text into
     * that value is left to the root and ArgConfig.
     */
    public CommandBuilder5<A1, A2, A3, A4, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional)); return new CommandBuilder5<>(root); }
}
