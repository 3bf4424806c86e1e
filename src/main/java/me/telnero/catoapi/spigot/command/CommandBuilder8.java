package me.telnero.catoapi.spigot.command;

/**
 * Last stage of the chain: it has no branch methods, so a command takes at most eight arguments.
 */
@SuppressWarnings("UnusedReturnValue")
public class CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> {
    /**
     * Every setting is forwarded to the shared root, so this stage keeps no state of its own
     * beyond that reference.
     */
    private final CommandBuilder root;

    public CommandBuilder8(CommandBuilder root) { this.root = root; }

    public CommandBuilder getRoot() { return root; }

    /**
     * Each forwarder returns this stage rather than the root, so the chain keeps all eight type
     * parameters.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permissionLevel(int level) { root.permissionLevel(level); return this; }
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(int level) { root.permission(level); return this; }
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(String permissionNode) { root.permission(permissionNode); return this; }
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(String permissionNode, int defaultLevel) { root.permission(permissionNode, defaultLevel); return this; }

    /** Sets the executor of this command. Receives 8 args. */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> executes(CommandExecutor.Executor8<A1, A2, A3, A4, A5, A6, A7, A8> executor) {
        // The executor's arity must match the eight arguments added so far, which the generic
        // signature enforces at compile time.
        root.setExecutor(executor); return this;
    }

    public void register() { root.register(); }
}
