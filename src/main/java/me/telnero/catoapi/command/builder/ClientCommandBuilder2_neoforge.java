package me.telnero.catoapi.command.builder;

/**
 * Last stage of the client chain: it has no argument methods, so a client command takes at most
 * two arguments.
 */
public class ClientCommandBuilder2_neoforge<A1, A2> {
    private final ClientCommandBuilder_neoforge root;

    public ClientCommandBuilder2_neoforge(ClientCommandBuilder_neoforge root) {
        this.root = root;
    }

    public ClientCommandBuilder_neoforge getRoot() {
        return root;
    }

    public ClientCommandBuilder2_neoforge<A1, A2> executes(ClientCommandExecutor_neoforge.Executor2_neoforge<A1, A2> exec) {
        // Sets the executor on the shared root, so it replaces any executor set at an earlier
        // stage of the chain.
        root.setExecutor(exec);
        return this;
    }

    public void register() {
        root.register();
    }
}
