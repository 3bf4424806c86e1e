/*
 * Forms the fifth typed stage of the same fluent command builder on the NeoForge side, where
 * argument and source types carry their Mojang names and the state sits in a
 * CommandBuilder_neoforge. Permission, requirement and executor calls forward to that root and
 * return this, keeping A1 to A5 unchanged. Each argument method builds an ArgConfig_neoforge,
 * passes it to root.addArg and returns a new CommandBuilder6_neoforge over the same root, with the
 * new value type appended. PermissionLevel is shared with the other builder family, while
 * permission objects use Permission_neoforge.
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

/**
 * Stage 5 of the typed builder chain: the type parameters record the value types of the
 * arguments added so far, in order. All state lives in the shared root.
 */
public class CommandBuilder5_neoforge<A1, A2, A3, A4, A5> {
    /**
     * Held by reference and passed unchanged to every next stage; all stages built from it add to
     * the same command.
     */
    private final CommandBuilder_neoforge root;

    public CommandBuilder5_neoforge(CommandBuilder_neoforge root) { this.root = root; }
    /**
     * Returns the shared root itself, not a copy.
     */
    public CommandBuilder_neoforge getRoot() { return root; }
    public CommandBuilder5_neoforge<A1,A2,A3,A4,A5> permissionLevel(int level) { root.permissionLevel(level); return this; }
    public CommandBuilder5_neoforge<A1,A2,A3,A4,A5> permissionLevel(PermissionLevel level) { root.permissionLevel(level); return this; }
    public CommandBuilder5_neoforge<A1,A2,A3,A4,A5> permission(int level) { root.permission(level); return this; }
    public CommandBuilder5_neoforge<A1,A2,A3,A4,A5> permission(PermissionLevel level) { root.permission(level); return this; }
    public CommandBuilder5_neoforge<A1,A2,A3,A4,A5> permission(Permission_neoforge permission) { root.permission(permission); return this; }
    /**
     * The predicate is tested against a CommandSourceStack; it is handed to the root as is.
     */
    public CommandBuilder5_neoforge<A1,A2,A3,A4,A5> requires(Predicate<CommandSourceStack> predicate) { root.requires(predicate); return this; }
    /**
     * Executor5_neoforge carries A1 to A5, so a lambda whose parameter types disagree with the
     * declared arguments fails to compile.
     */
    public CommandBuilder5_neoforge<A1,A2,A3,A4,A5> executes(CommandExecutor_neoforge.Executor5_neoforge<A1,A2,A3,A4,A5> executor) { root.setExecutor(executor); return this; }
    /**
     * Delegates to the root and returns nothing, so no further stage calls can be chained after
     * it.
     */
    public void register() { root.register(); }

    // ==================== NEXT / ADD ARG ====================
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,ServerPlayer> playerArg(String name) { return playerArg(name,false); }
    /**
     * The shorter overload passes false. Example: on a stage typed <Integer, String, Boolean,
     * Double, Float>, playerArg("target", true) yields a CommandBuilder6_neoforge whose sixth
     * parameter is ServerPlayer.
     */
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,ServerPlayer> playerArg(String name, boolean optional) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.PLAYER, optional)); return new CommandBuilder6_neoforge<>(root); }
    /**
     * This and the player-list, entity-list, block-position, vector, double, float, boolean and id
     * methods use the two-argument ArgConfig_neoforge constructor, so these kinds get no optional
     * flag.
     */
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,Entity> entityArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ENTITY)); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,Collection<ServerPlayer>> playersArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.PLAYERS)); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,Collection<Entity>> entitiesArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ENTITIES)); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,BlockPos> blockPosArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.BLOCK_POS)); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,Vec3> vec3Arg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.VEC3)); return new CommandBuilder6_neoforge<>(root); }
    /**
     * Delegates with optional set to false; the value type for A6 becomes Integer.
     */
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,Integer> intArg(String name) { return intArg(name,false); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,Integer> intArg(String name, boolean optional) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.INT, optional)); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,Double> doubleArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE)); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,Float> floatArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT)); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,Boolean> booleanArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.BOOLEAN)); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,String> stringArg(String name) { return stringArg(name,false); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,String> stringArg(String name, boolean optional) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional)); return new CommandBuilder6_neoforge<>(root); }
    /**
     * The consumer edits the config before root.addArg sees it; if it throws, or is null, nothing
     * is added and no next stage is returned.
     */
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) { ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING); configConsumer.accept(config); root.addArg(config); return new CommandBuilder6_neoforge<>(root); }
    /**
     * greedy() is applied first; the result is still typed String, and this form has no optional
     * overload.
     */
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,String> greedyStringArg(String name) { ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING); config.greedy(); root.addArg(config); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,String> wordStringArg(String name) { return wordStringArg(name,false); }
    /**
     * Like the optional stringArg but with word() applied to the config before adding it.
     */
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,String> wordStringArg(String name, boolean optional) { ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional); config.word(); root.addArg(config); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,ItemInput> itemArg(String name) { return itemArg(name,false); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,ItemInput> itemArg(String name, boolean optional) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ITEM, optional)); return new CommandBuilder6_neoforge<>(root); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,ServerLevel> levelArg(String name) { return levelArg(name,false); }
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,ServerLevel> levelArg(String name, boolean optional) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.LEVEL, optional)); return new CommandBuilder6_neoforge<>(root); }
    /**
     * The value type for an id argument is ResourceLocation; it is added without an optional flag.
     */
    public CommandBuilder6_neoforge<A1,A2,A3,A4,A5,ResourceLocation> idArg(String name) { root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ID)); return new CommandBuilder6_neoforge<>(root); }
}
