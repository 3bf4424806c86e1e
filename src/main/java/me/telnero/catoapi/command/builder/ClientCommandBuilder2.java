package me.telnero.catoapi.command.builder;

/**
 * Last stage of the client chain: it has no argument methods, so a client command takes at most
 * two arguments.
 */
public class ClientCommandBuilder2<A1, A2> {
    private final ClientCommandBuilder root;

    public ClientCommandBuilder2(ClientCommandBuilder root) {
        this.root = root;
    }

    public ClientCommandBuilder getRoot() {
        return root;
    }

    public ClientCommandBuilder2<A1, A2> executes(ClientCommandExecutor.Executor2<A1, A2> exec) {
        // Sets the executor on the shared root, so it replaces any executor set at an earlier
        // stage.
        root.setExecutor(exec);
        return this;
    }

    public void register() {
        root.register();
    }
}
