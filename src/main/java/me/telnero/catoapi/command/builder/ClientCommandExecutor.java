package me.telnero.catoapi.command.builder;

import me.telnero.catoapi.command.context.ClientCommandSourceStack;

/**
 * Typed executor shapes for the client builder; the source wrapper comes first, then the values
 * in the order the arguments were added.
 */
public class ClientCommandExecutor {

    @FunctionalInterface
    public interface Executor0 {
        /**
         * Each shape throws Exception, so executors may throw checked exceptions, including
         * CommandSyntaxException.
         */
        void execute(ClientCommandSourceStack source) throws Exception;
    }

    @FunctionalInterface
    public interface Executor1<A1> {
        void execute(ClientCommandSourceStack source, A1 arg1) throws Exception;
    }

    @FunctionalInterface
    public interface Executor2<A1, A2> {
        /**
         * Two arguments is the largest shape, matching ClientCommandBuilder2 as the last stage.
         */
        void execute(ClientCommandSourceStack source, A1 arg1, A2 arg2) throws Exception;
    }
}
