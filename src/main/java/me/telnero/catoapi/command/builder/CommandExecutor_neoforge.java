/*
 * Declares functional interfaces Executor0_neoforge through Executor8_neoforge, each with one
 * execute method taking a CommandSourceStack followed by that many generically typed arguments.
 * CommandBuilder_neoforge.executes accepts Executor0_neoforge, and its runExecutor finds a method
 * named execute by reflection and fills parameters by position: source first, then argument values
 * in the order they were added. Because execute returns void, such commands report result 1, and
 * an Exception other than CommandSyntaxException is logged and gives 0.
 */
package me.telnero.catoapi.command.builder;

import net.minecraft.commands.CommandSourceStack;

public class CommandExecutor_neoforge {

    /**
     * Suits a command without arguments; if argument values are present, runExecutor drops those
     * beyond this single parameter.
     */
    @FunctionalInterface
    public interface Executor0_neoforge {
        void execute(CommandSourceStack source) throws Exception;
    }

    @FunctionalInterface
    public interface Executor1_neoforge<A1> {
        void execute(CommandSourceStack source, A1 arg1) throws Exception;
    }

    @FunctionalInterface
    public interface Executor2_neoforge<A1, A2> {
        void execute(CommandSourceStack source, A1 arg1, A2 arg2) throws Exception;
    }

    @FunctionalInterface
    public interface Executor3_neoforge<A1, A2, A3> {
        void execute(CommandSourceStack source, A1 arg1, A2 arg2, A3 arg3) throws Exception;
    }

    @FunctionalInterface
    public interface Executor4_neoforge<A1, A2, A3, A4> {
        void execute(CommandSourceStack source, A1 arg1, A2 arg2, A3 arg3, A4 arg4) throws Exception;
    }

    @FunctionalInterface
    public interface Executor5_neoforge<A1, A2, A3, A4, A5> {
        void execute(CommandSourceStack source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5) throws Exception;
    }

    @FunctionalInterface
    public interface Executor6_neoforge<A1, A2, A3, A4, A5, A6> {
        void execute(CommandSourceStack source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6) throws Exception;
    }

    @FunctionalInterface
    public interface Executor7_neoforge<A1, A2, A3, A4, A5, A6, A7> {
        void execute(CommandSourceStack source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7) throws Exception;
    }

    @FunctionalInterface
    public interface Executor8_neoforge<A1, A2, A3, A4, A5, A6, A7, A8> {
        void execute(CommandSourceStack source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8) throws Exception;
    }
}
