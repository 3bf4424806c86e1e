/*
 * Declares functional interfaces Executor0 through Executor8, each with one execute method taking
 * a class_2168 followed by that many generically typed arguments, in order. The digit in each name
 * equals the count of arguments after class_2168. Every execute returns nothing and may throw any
 * Exception, so code calling one must handle checked exceptions itself.
 */
package me.telnero.catoapi.command.builder;

import net.minecraft.class_2168;

public class CommandExecutor {

    @FunctionalInterface
    public interface Executor0 {
        void execute(class_2168 source) throws Exception;
    }

    @FunctionalInterface
    public interface Executor1<A1> {
        void execute(class_2168 source, A1 arg1) throws Exception;
    }

    @FunctionalInterface
    public interface Executor2<A1, A2> {
        void execute(class_2168 source, A1 arg1, A2 arg2) throws Exception;
    }

    @FunctionalInterface
    public interface Executor3<A1, A2, A3> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3) throws Exception;
    }

    @FunctionalInterface
    public interface Executor4<A1, A2, A3, A4> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4) throws Exception;
    }

    @FunctionalInterface
    public interface Executor5<A1, A2, A3, A4, A5> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5) throws Exception;
    }

    @FunctionalInterface
    public interface Executor6<A1, A2, A3, A4, A5, A6> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6) throws Exception;
    }

    @FunctionalInterface
    public interface Executor7<A1, A2, A3, A4, A5, A6, A7> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7) throws Exception;
    }

    @FunctionalInterface
    public interface Executor8<A1, A2, A3, A4, A5, A6, A7, A8> {
        /**
         * Eight typed arguments is the largest count declared here.
         */
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8) throws Exception;
    }
}
