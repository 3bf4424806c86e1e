/*
 * Collects the sixth-stage state of a typed fluent command definition, where each argument method
 * appends an ArgConfig to the shared root CommandBuilder and returns a CommandBuilder7 that adds
 * that argument's Java type as the next type parameter. Every stage wraps the same root, so all
 * argument, permission and executor calls land on one definition whatever stage they are made
 * from. The arguments are recorded in call order, and the type parameters A1 to A6 follow that
 * order. The definition ends with executes, which takes an executor typed for exactly these six
 * values, followed by register.
 */
package me.telnero.catoapi.spigot.command;

import java.util.Collection;
import java.util.function.Consumer;

import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A1 to A6 are the value types of the arguments added so far, in declaration order, so a later
 * executes call is checked against them at compile time.
 */
public class CommandBuilder6<A1, A2, A3, A4, A5, A6> {
    /**
     * Shared with every earlier and later stage built from the same chain; this wrapper holds no
     * state of its own.
     */
    private final CommandBuilder root;

    public CommandBuilder6(CommandBuilder root) {
        this.root = root;
    }

    public CommandBuilder getRoot() {
        return this.root;
    }

    /**
     * Settings go straight to the root and return this same stage, so they can be placed anywhere
     * in the chain without changing the argument count.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permissionLevel(int level) {
        this.root.permissionLevel(level);
        return this;
    }

    /**
     * The int overload and permissionLevel both delegate to the root, but to different root
     * methods, so any difference between them lies in CommandBuilder.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permission(int level) {
        this.root.permission(level);
        return this;
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permission(String permissionNode) {
        this.root.permission(permissionNode);
        return this;
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permission(String permissionNode, int defaultLevel) {
        this.root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Typed as Executor6, which limits the executor to the six argument types collected so far;
     * the root only stores it through setExecutor.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> executes(CommandExecutor.Executor6<A1, A2, A3, A4, A5, A6> executor) {
        this.root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to the root, so calling register from any stage of the chain registers the same
     * single definition.
     */
    public void register() {
        this.root.register();
    }

    /**
     * The one-argument overloads all pass optional = false, so arguments are required unless the
     * caller asks otherwise.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Player> playerArg(String name) {
        return this.playerArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Player> playerArg(String name, boolean optional) {
        // addArg has already changed the root when the new stage is returned, so this instance
        // stays usable but shares that argument; calling two arg methods on one stage appends both
        // to the root.
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Entity> entityArg(String name) {
        return this.entityArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Entity> entityArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<Player>> playersArg(String name) {
        return this.playersArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<Player>> playersArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<Entity>> entitiesArg(String name) {
        return this.entitiesArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<Entity>> entitiesArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> locationArg(String name) {
        return this.locationArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> locationArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder7<>(this.root);
    }

    /**
     * Alias with no type of its own: the config is recorded as ArgType.LOCATION, exactly as from
     * locationArg.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> blockPosArg(String name) {
        return this.locationArg(name);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> blockPosArg(String name, boolean optional) {
        return this.locationArg(name, optional);
    }

    /**
     * Also recorded as ArgType.LOCATION, so blockPosArg, vec3Arg and locationArg give identical
     * configs for the same name and flag.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> vec3Arg(String name) {
        return this.locationArg(name);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> vec3Arg(String name, boolean optional) {
        return this.locationArg(name, optional);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name) {
        return this.intArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name) {
        return this.doubleArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name) {
        return this.floatArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name) {
        return this.booleanArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name) {
        return this.stringArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder7<>(this.root);
    }
    // Allow stringArg with configuration lambda
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        // Built with the two-argument constructor, so this overload takes no optional flag; the
        // consumer can still adjust the config before it is added.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // A null consumer is allowed and leaves the config as the constructor made it.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        // The consumer runs first, so its changes are already in place when the config reaches the
        // root.
        this.root.addArg(config);
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name) {
        // No optional overload exists for the greedy form; it uses the same two-argument
        // constructor as the consumer overload, then calls greedy().
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        this.root.addArg(config);
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name) {
        return this.wordStringArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Same as stringArg(name, optional) except for the word() call made on the config before
        // it is added.
        config.word();
        this.root.addArg(config);
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, ItemStack> itemArg(String name) {
        return this.itemArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, ItemStack> itemArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder7<>(this.root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, World> worldArg(String name) {
        return this.worldArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, World> worldArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder7<>(this.root);
    }

    /**
     * Alias for worldArg; it is recorded as ArgType.WORLD and yields a World value.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, World> levelArg(String name) {
        return this.worldArg(name);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, World> levelArg(String name, boolean optional) {
        return this.worldArg(name, optional);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, CatoResourceLocation> idArg(String name) {
        return this.idArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, CatoResourceLocation> idArg(String name, boolean optional) {
        // ArgType.ID is the only config here whose stage type is CatoResourceLocation rather than
        // a Bukkit or boxed Java type.
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder7<>(this.root);
    }
}
