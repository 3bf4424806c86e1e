/*
 * Eighth stage of the typed builder chain over a CommandBuilder root. A1 to A8 carry the types of
 * the eight declared arguments, and permission and requirement settings are forwarded to the root
 * while returning this. It offers no argument methods, so no further arguments can be added from
 * here.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Predicate;

import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.minecraft.class_2168;

public class CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> {
    private final CommandBuilder root;

    public CommandBuilder8(CommandBuilder root) {
        this.root = root;
    }

    public CommandBuilder getRoot() {
        return root;
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(Permission permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate tests class_2168 values and is handed to the root unchanged.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> requires(Predicate<class_2168> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * Executor8 must accept all eight argument types in the order they were declared on earlier
     * stages.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> executes(CommandExecutor.Executor8<A1, A2, A3, A4, A5, A6, A7, A8> executor) {
        root.setExecutor(executor);
        return this;
    }

    public void register() {
        root.register();
    }
}
