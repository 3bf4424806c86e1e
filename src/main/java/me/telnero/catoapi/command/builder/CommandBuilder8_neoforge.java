/*
 * Eighth stage of the NeoForge builder chain. It shares the CommandBuilder_neoforge root created
 * earlier, holds the eight argument types in A1 to A8, and forwards every setting to that root
 * while returning this for chaining. It has no argument methods, so the chain can only be finished
 * with executes and register.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Predicate;

import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_neoforge;

import net.minecraft.commands.CommandSourceStack;

public class CommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, A8> {

    private final CommandBuilder_neoforge root;

    public CommandBuilder8_neoforge(CommandBuilder_neoforge root) { this.root = root; }
    public CommandBuilder_neoforge getRoot() { return root; }

    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,A8> permissionLevel(int level) { root.permissionLevel(level); return this; }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,A8> permissionLevel(PermissionLevel level) { root.permissionLevel(level); return this; }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,A8> permission(int level) { root.permission(level); return this; }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,A8> permission(PermissionLevel level) { root.permission(level); return this; }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,A8> permission(Permission_neoforge permission) { root.permission(permission); return this; }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,A8> requires(Predicate<CommandSourceStack> predicate) { root.requires(predicate); return this; }

    /**
     * Executor8_neoforge receives the eight argument values in the order their argument methods
     * were called on earlier stages.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,A8> executes(CommandExecutor_neoforge.Executor8_neoforge<A1,A2,A3,A4,A5,A6,A7,A8> executor) { root.setExecutor(executor); return this; }
    public void register() { root.register(); }
}
