/*
 * Forms the fifth typed stage of a fluent command builder whose real state sits in the
 * CommandBuilder passed in at construction. Permission, requirement and executor calls forward to
 * that root and return this, so the five type parameters stay as they are. Each argument method
 * hands an ArgConfig to root.addArg and returns a new CommandBuilder6 over the same root, with the
 * new argument's value type appended as the sixth parameter. register is the one call here that
 * returns nothing, so it ends a chain.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.command.builder.ArgConfig.ArgType;
import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2290;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Stage 5 of the typed builder chain: the type parameters record the value types of the
 * arguments added so far, in order. All state lives in the shared root.
 */
public class CommandBuilder5<A1, A2, A3, A4, A5> {
    /**
     * The single shared root; each stage passes this same reference on, so a stage object kept
     * after advancing still adds to the same command.
     */
    private final CommandBuilder root;

    public CommandBuilder5(CommandBuilder root) { this.root = root; }
    /**
     * Returns the shared root itself, so anything done through it is seen by every stage built on
     * that root.
     */
    public CommandBuilder getRoot() { return root; }
    public CommandBuilder5<A1,A2,A3,A4,A5> permissionLevel(int level) { root.permissionLevel(level); return this; }
    public CommandBuilder5<A1,A2,A3,A4,A5> permissionLevel(PermissionLevel level) { root.permissionLevel(level); return this; }
    public CommandBuilder5<A1,A2,A3,A4,A5> permission(int level) { root.permission(level); return this; }
    public CommandBuilder5<A1,A2,A3,A4,A5> permission(PermissionLevel level) { root.permission(level); return this; }
    public CommandBuilder5<A1,A2,A3,A4,A5> permission(Permission permission) { root.permission(permission); return this; }
    public CommandBuilder5<A1,A2,A3,A4,A5> requires(Predicate<class_2168> predicate) { root.requires(predicate); return this; }
    /**
     * Executor5 is parameterised by A1 to A5, so the compiler checks the executor's parameter
     * types against the arguments declared so far; returning this lets register() follow.
     */
    public CommandBuilder5<A1,A2,A3,A4,A5> executes(CommandExecutor.Executor5<A1,A2,A3,A4,A5> executor) { root.setExecutor(executor); return this; }
    /**
     * Delegates to the root and returns nothing.
     */
    public void register() { root.register(); }

    // ==================== NEXT / ADD ARG ====================
    public CommandBuilder6<A1,A2,A3,A4,A5,class_3222> playerArg(String name) { return playerArg(name,false); }
    /**
     * The one-argument overload above passes false. Example: on a stage typed <Integer, String,
     * Boolean, Double, Float>, playerArg("target") yields a CommandBuilder6 whose sixth parameter
     * is class_3222, so a later Executor6 receives that value sixth.
     */
    public CommandBuilder6<A1,A2,A3,A4,A5,class_3222> playerArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgType.PLAYER, optional)); return new CommandBuilder6<>(root); }
    /**
     * Entity, player-list, entity-list, block-position, vector, double, float, boolean and id
     * arguments use the two-argument ArgConfig constructor, so their methods offer no optional
     * flag.
     */
    public CommandBuilder6<A1,A2,A3,A4,A5,class_1297> entityArg(String name) { root.addArg(new ArgConfig(name, ArgType.ENTITY)); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,Collection<class_3222>> playersArg(String name) { root.addArg(new ArgConfig(name, ArgType.PLAYERS)); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,Collection<class_1297>> entitiesArg(String name) { root.addArg(new ArgConfig(name, ArgType.ENTITIES)); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,class_2338> blockPosArg(String name) { root.addArg(new ArgConfig(name, ArgType.BLOCK_POS)); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,class_243> vec3Arg(String name) { root.addArg(new ArgConfig(name, ArgType.VEC3)); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,Integer> intArg(String name) { return intArg(name,false); }
    public CommandBuilder6<A1,A2,A3,A4,A5,Integer> intArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgType.INT, optional)); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,Double> doubleArg(String name) { root.addArg(new ArgConfig(name, ArgType.DOUBLE)); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,Float> floatArg(String name) { root.addArg(new ArgConfig(name, ArgType.FLOAT)); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,Boolean> booleanArg(String name) { root.addArg(new ArgConfig(name, ArgType.BOOLEAN)); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,String> stringArg(String name) { return stringArg(name,false); }
    public CommandBuilder6<A1,A2,A3,A4,A5,String> stringArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgType.STRING, optional)); return new CommandBuilder6<>(root); }
    /**
     * The consumer runs on the STRING config before root.addArg, so whatever it sets is already in
     * place when the root receives it; a null consumer throws NullPointerException before anything
     * is added.
     */
    public CommandBuilder6<A1,A2,A3,A4,A5,String> stringArg(String name, Consumer<ArgConfig> configConsumer) { ArgConfig config = new ArgConfig(name, ArgType.STRING); configConsumer.accept(config); root.addArg(config); return new CommandBuilder6<>(root); }
    /**
     * Applies greedy() before adding; the stage is still typed String, and there is no optional
     * overload for this form.
     */
    public CommandBuilder6<A1,A2,A3,A4,A5,String> greedyStringArg(String name) { ArgConfig config = new ArgConfig(name, ArgType.STRING); config.greedy(); root.addArg(config); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,String> wordStringArg(String name) { return wordStringArg(name,false); }
    /**
     * Same as the optional stringArg but with word() applied to the config before it reaches the
     * root.
     */
    public CommandBuilder6<A1,A2,A3,A4,A5,String> wordStringArg(String name, boolean optional) { ArgConfig config = new ArgConfig(name, ArgType.STRING, optional); config.word(); root.addArg(config); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,class_2290> itemArg(String name) { return itemArg(name,false); }
    public CommandBuilder6<A1,A2,A3,A4,A5,class_2290> itemArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgType.ITEM, optional)); return new CommandBuilder6<>(root); }
    public CommandBuilder6<A1,A2,A3,A4,A5,class_3218> levelArg(String name) { return levelArg(name,false); }
    public CommandBuilder6<A1,A2,A3,A4,A5,class_3218> levelArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgType.LEVEL, optional)); return new CommandBuilder6<>(root); }
    /**
     * The value type for an id argument is class_2960; it is added without an optional flag.
     */
    public CommandBuilder6<A1,A2,A3,A4,A5,class_2960> idArg(String name) { root.addArg(new ArgConfig(name, ArgType.ID)); return new CommandBuilder6<>(root); }
}
