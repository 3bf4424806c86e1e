/*
 * Seventh stage of a typed command builder chain. It wraps a shared CommandBuilder_neoforge root,
 * and its type parameters A1 to A7 record the Java types of the seven arguments declared so far.
 * Permission and requirement calls are forwarded to the root and return this, so they can be
 * chained at this stage. Each argument method hands an ArgConfig_neoforge to the root and returns
 * a CommandBuilder8_neoforge over the same root, whose eighth type parameter is the type that
 * argument yields. executes stores an executor whose signature matches the seven types, and
 * register delegates to the root.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.command.builder.ArgConfig_neoforge.ArgType_neoforge;
import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_neoforge;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandBuilder7_neoforge<A1, A2, A3, A4, A5, A6, A7> {

    /**
     * This is the only state. Every stage created along one chain holds this same root, so
     * settings and arguments added at any stage build up in one place.
     */
    private final CommandBuilder_neoforge root;

    public CommandBuilder7_neoforge(CommandBuilder_neoforge root) { this.root = root; }
    public CommandBuilder_neoforge getRoot() { return root; }

    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> permissionLevel(int level) { root.permissionLevel(level); return this; }
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> permissionLevel(PermissionLevel level) { root.permissionLevel(level); return this; }
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> permission(int level) { root.permission(level); return this; }
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> permission(PermissionLevel level) { root.permission(level); return this; }
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> permission(Permission_neoforge permission) { root.permission(permission); return this; }
    /**
     * The predicate goes to the root unchanged, and the root decides how it combines with any
     * permission set through the methods above.
     */
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> requires(Predicate<CommandSourceStack> predicate) { root.requires(predicate); return this; }

    /**
     * The executor type fixes its parameter list to A1 through A7, so a lambda with the wrong
     * number or types of parameters fails to compile.
     */
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> executes(CommandExecutor_neoforge.Executor7_neoforge<A1,A2,A3,A4,A5,A6,A7> executor) { root.setExecutor(executor); return this; }
    public void register() { root.register(); }

    // ==================== NEXT / ADD ARG ====================
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,ServerPlayer> playerArg(String name) { return playerArg(name,false); }
    /**
     * Arguments are appended in call order, so this one becomes the eighth and lines up with the
     * eighth type parameter. The one-parameter overload above passes false for optional.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,ServerPlayer> playerArg(String name, boolean optional) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.PLAYER, optional)); return new CommandBuilder8_neoforge<>(root); }
    /**
     * This method and the others that take no boolean use the two-argument ArgConfig_neoforge
     * constructor, so their optional setting is whatever that constructor gives.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Entity> entityArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ENTITY)); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Collection<ServerPlayer>> playersArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.PLAYERS)); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Collection<Entity>> entitiesArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ENTITIES)); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,BlockPos> blockPosArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.BLOCK_POS)); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Vec3> vec3Arg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.VEC3)); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Integer> intArg(String name) { return intArg(name,false); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Integer> intArg(String name, boolean optional) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.INT, optional)); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Double> doubleArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE)); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Float> floatArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT)); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Boolean> booleanArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.BOOLEAN)); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> stringArg(String name) { return stringArg(name,false); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> stringArg(String name, boolean optional) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional)); return new CommandBuilder8_neoforge<>(root); }
    /**
     * The consumer runs on the config before addArg, so every setting it makes is already in place
     * when the root receives the config. It is called exactly once.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) { ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING); configConsumer.accept(config); root.addArg(config); return new CommandBuilder8_neoforge<>(root); }
    /**
     * This uses the same STRING type as stringArg. The only difference is the greedy() call, which
     * is made before the config reaches the root.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> greedyStringArg(String name) { ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING); config.greedy(); root.addArg(config); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> wordStringArg(String name) { return wordStringArg(name,false); }
    /**
     * word() is applied after the constructor has set the optional flag and before the config is
     * added, so both settings travel together.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> wordStringArg(String name, boolean optional) { ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional); config.word(); root.addArg(config); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,ItemInput> itemArg(String name) { return itemArg(name,false); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,ItemInput> itemArg(String name, boolean optional) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ITEM, optional)); return new CommandBuilder8_neoforge<>(root); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,ServerLevel> levelArg(String name) { return levelArg(name,false); }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,ServerLevel> levelArg(String name, boolean optional) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.LEVEL, optional)); return new CommandBuilder8_neoforge<>(root); }
    /**
     * The new stage's eighth type is ResourceLocation, the value this ID argument supplies to the
     * executor.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,ResourceLocation> idArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ID)); return new CommandBuilder8_neoforge<>(root); }
}
