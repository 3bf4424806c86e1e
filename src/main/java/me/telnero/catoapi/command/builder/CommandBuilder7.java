/*
 * Forms the seventh typed stage of the fluent command builder, whose real state is the
 * CommandBuilder given at construction. Permission, requirement and executor calls forward to the
 * root and return this, keeping A1 to A7 unchanged. Each argument method passes an ArgConfig to
 * root.addArg and returns a new CommandBuilder8 over the same root, with the new argument's value
 * type appended as the eighth parameter. register ends a chain by returning nothing.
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
 * The seven type parameters record, in order, the value types of the arguments added so far; the
 * object holds nothing but the root.
 */
public class CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> {

    /**
     * The single shared root; it is passed on unchanged, so a stage object kept after advancing
     * still adds to the same command.
     */
    private final CommandBuilder root;

    public CommandBuilder7(CommandBuilder root) { this.root = root; }
    /**
     * Returns the shared root itself, so changes made through it are seen by every stage on that
     * root.
     */
    public CommandBuilder getRoot() { return root; }

    public CommandBuilder7<A1,A2,A3,A4,A5,A6,A7> permissionLevel(int level) { root.permissionLevel(level); return this; }
    public CommandBuilder7<A1,A2,A3,A4,A5,A6,A7> permissionLevel(PermissionLevel level) { root.permissionLevel(level); return this; }
    public CommandBuilder7<A1,A2,A3,A4,A5,A6,A7> permission(int level) { root.permission(level); return this; }
    public CommandBuilder7<A1,A2,A3,A4,A5,A6,A7> permission(PermissionLevel level) { root.permission(level); return this; }
    public CommandBuilder7<A1,A2,A3,A4,A5,A6,A7> permission(Permission permission) { root.permission(permission); return this; }
    /**
     * The predicate is typed on class_2168 and handed to the root unchanged.
     */
    public CommandBuilder7<A1,A2,A3,A4,A5,A6,A7> requires(Predicate<class_2168> predicate) { root.requires(predicate); return this; }

    /**
     * Executor7 is parameterised by A1 to A7, so the compiler matches the executor's parameters to
     * the seven declared arguments in order.
     */
    public CommandBuilder7<A1,A2,A3,A4,A5,A6,A7> executes(CommandExecutor.Executor7<A1,A2,A3,A4,A5,A6,A7> executor) { root.setExecutor(executor); return this; }
    /**
     * Delegates to the root and returns nothing.
     */
    public void register() { root.register(); }

    // ==================== NEXT / ADD ARG ====================
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,class_3222> playerArg(String name) { return playerArg(name,false); }
    /**
     * The one-argument overload passes false. Example: a stage typed <Integer, String, Boolean,
     * Double, Float, Integer, String> calling playerArg("who") returns a CommandBuilder8 whose
     * eighth parameter is class_3222.
     */
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,class_3222> playerArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgType.PLAYER, optional)); return new CommandBuilder8<>(root); }
    /**
     * Entity, player-list, entity-list, block-position, vector, double, float, boolean and id
     * arguments use the two-argument ArgConfig constructor, so these methods take no optional
     * flag.
     */
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,class_1297> entityArg(String name) { root.addArg(new ArgConfig(name, ArgType.ENTITY)); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,Collection<class_3222>> playersArg(String name) { root.addArg(new ArgConfig(name, ArgType.PLAYERS)); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,Collection<class_1297>> entitiesArg(String name) { root.addArg(new ArgConfig(name, ArgType.ENTITIES)); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,class_2338> blockPosArg(String name) { root.addArg(new ArgConfig(name, ArgType.BLOCK_POS)); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,class_243> vec3Arg(String name) { root.addArg(new ArgConfig(name, ArgType.VEC3)); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,Integer> intArg(String name) { return intArg(name,false); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,Integer> intArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgType.INT, optional)); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,Double> doubleArg(String name) { root.addArg(new ArgConfig(name, ArgType.DOUBLE)); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,Float> floatArg(String name) { root.addArg(new ArgConfig(name, ArgType.FLOAT)); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,Boolean> booleanArg(String name) { root.addArg(new ArgConfig(name, ArgType.BOOLEAN)); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,String> stringArg(String name) { return stringArg(name,false); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,String> stringArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgType.STRING, optional)); return new CommandBuilder8<>(root); }
    /**
     * The consumer runs on the STRING config before root.addArg, so its settings are in place when
     * the root receives it; a null consumer throws NullPointerException before anything is added.
     */
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,String> stringArg(String name, Consumer<ArgConfig> configConsumer) { ArgConfig config = new ArgConfig(name, ArgType.STRING); configConsumer.accept(config); root.addArg(config); return new CommandBuilder8<>(root); }
    /**
     * Applies greedy() before adding; still typed String, and there is no optional overload for
     * this form.
     */
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,String> greedyStringArg(String name) { ArgConfig config = new ArgConfig(name, ArgType.STRING); config.greedy(); root.addArg(config); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,String> wordStringArg(String name) { return wordStringArg(name,false); }
    /**
     * Same as the optional stringArg but with word() applied before the config reaches the root.
     */
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,String> wordStringArg(String name, boolean optional) { ArgConfig config = new ArgConfig(name, ArgType.STRING, optional); config.word(); root.addArg(config); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,class_2290> itemArg(String name) { return itemArg(name,false); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,class_2290> itemArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgType.ITEM, optional)); return new CommandBuilder8<>(root); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,class_3218> levelArg(String name) { return levelArg(name,false); }
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,class_3218> levelArg(String name, boolean optional) { root.addArg(new ArgConfig(name, ArgType.LEVEL, optional)); return new CommandBuilder8<>(root); }
    /**
     * The id value type is class_2960; added without an optional flag.
     */
    public CommandBuilder8<A1,A2,A3,A4,A5,A6,A7,class_2960> idArg(String name) { root.addArg(new ArgConfig(name, ArgType.ID)); return new CommandBuilder8<>(root); }
}
