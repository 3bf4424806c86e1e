package me.telnero.catoapi.command.builder;

import me.telnero.catoapi.command.context.ClientCommandSourceStack_neoforge;

/**
 * Typed executor shapes for the client builder; the source wrapper comes first, then the values
 * in the order the arguments were added.
 */
public class ClientCommandExecutor_neoforge {

    @FunctionalInterface
    public interface Executor0_neoforge {
        /**
         * The builder finds this method by the name execute through reflection, so the name must
         * stay as it is.
         */
        void execute(ClientCommandSourceStack_neoforge source) throws Exception;
    }

    @FunctionalInterface
    public interface Executor1_neoforge<A1> {
        void execute(ClientCommandSourceStack_neoforge source, A1 arg1) throws Exception;
    }

    @FunctionalInterface
    public interface Executor2_neoforge<A1, A2> {
        /**
         * A thrown CommandSyntaxException reaches the player; any other exception is logged and
         * gives result 0.
         */
        void execute(ClientCommandSourceStack_neoforge source, A1 arg1, A2 arg2) throws Exception;
    }
}
