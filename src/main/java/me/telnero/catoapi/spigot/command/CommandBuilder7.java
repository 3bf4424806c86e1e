/*
 * Does the same for the seventh stage of a typed fluent command definition: each argument method
 * appends an ArgConfig to the shared root CommandBuilder and returns a CommandBuilder8 carrying
 * one more type parameter. Permission calls, executes and register all delegate to that root, so
 * the chain builds one mutable definition rather than separate copies. A1 to A7 follow the order
 * in which arguments were added, and executes accepts only an executor typed for those seven
 * values.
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
 * The seven type parameters exist only for compile-time checking; at run time the stage is just a
 * holder for the root reference.
 */
public class CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> {
    /**
     * The same root object is passed on unchanged to the CommandBuilder8 returned by every
     * argument method.
     */
    private final CommandBuilder root;

    public CommandBuilder7(CommandBuilder root) {
        this.root = root;
    }

    public CommandBuilder getRoot() {
        return this.root;
    }

    /**
     * Returns this rather than a new stage because permission settings add no argument and leave
     * the type parameters unchanged.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permissionLevel(int level) {
        this.root.permissionLevel(level);
        return this;
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permission(int level) {
        this.root.permission(level);
        return this;
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permission(String permissionNode) {
        this.root.permission(permissionNode);
        return this;
    }

    /**
     * Forwards both the node and the default level in one call; how they combine is decided by
     * CommandBuilder.permission.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permission(String permissionNode, int defaultLevel) {
        this.root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Executor7 fixes the parameter list to A1 to A7, so adding another argument after this call
     * yields a CommandBuilder8 whose own executes needs an Executor8.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> executes(CommandExecutor.Executor7<A1, A2, A3, A4, A5, A6, A7> executor) {
        this.root.setExecutor(executor);
        return this;
    }

    /**
     * Calling register from any stage registers the root's current definition.
     */
    public void register() {
        this.root.register();
    }

    /**
     * Shorthand for playerArg(name, false), which makes the player argument required.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Player> playerArg(String name) {
        return this.playerArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Player> playerArg(String name, boolean optional) {
        // The new stage is created after the config is appended, and its last type parameter
        // (Player here) stands for the config just added.
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Entity> entityArg(String name) {
        return this.entityArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Entity> entityArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<Player>> playersArg(String name) {
        return this.playersArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<Player>> playersArg(String name, boolean optional) {
        // PLAYERS maps to Collection<Player> and ENTITIES to Collection<Entity>, while the single
        // forms map to Player and Entity.
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<Entity>> entitiesArg(String name) {
        return this.entitiesArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<Entity>> entitiesArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> locationArg(String name) {
        return this.locationArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> locationArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder8<>(this.root);
    }

    /**
     * Alias for locationArg; the stored type is LOCATION and the value type is Location.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> blockPosArg(String name) {
        return this.locationArg(name);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> blockPosArg(String name, boolean optional) {
        return this.locationArg(name, optional);
    }

    /**
     * vec3Arg is also stored as LOCATION, so it cannot be told apart from locationArg in the
     * root's argument list.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> vec3Arg(String name) {
        return this.locationArg(name);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> vec3Arg(String name, boolean optional) {
        return this.locationArg(name, optional);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name) {
        return this.intArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name) {
        return this.doubleArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name) {
        return this.floatArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name) {
        return this.booleanArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name) {
        return this.stringArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder8<>(this.root);
    }
    // Allow stringArg with configuration lambda
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        // Unlike stringArg(name, optional), this overload uses the two-argument ArgConfig
        // constructor, so optional can only be changed through the consumer.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // With a null consumer the config is added as constructed.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        this.root.addArg(config);
        return new CommandBuilder8<>(this.root);
    }

    /**
     * greedy() is applied before addArg, and no overload of this method takes an optional flag.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        this.root.addArg(config);
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name) {
        return this.wordStringArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // The word() call is the only difference from a plain stringArg with the same name and
        // flag.
        config.word();
        this.root.addArg(config);
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, ItemStack> itemArg(String name) {
        return this.itemArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, ItemStack> itemArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder8<>(this.root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, World> worldArg(String name) {
        return this.worldArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, World> worldArg(String name, boolean optional) {
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder8<>(this.root);
    }

    /**
     * levelArg in both overloads only forwards to worldArg, giving a WORLD config and a World
     * value.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, World> levelArg(String name) {
        return this.worldArg(name);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, World> levelArg(String name, boolean optional) {
        return this.worldArg(name, optional);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, CatoResourceLocation> idArg(String name) {
        return this.idArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, CatoResourceLocation> idArg(String name, boolean optional) {
        // Recorded as ArgType.ID; the value type passed to the executor is CatoResourceLocation.
        this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder8<>(this.root);
    }
}
