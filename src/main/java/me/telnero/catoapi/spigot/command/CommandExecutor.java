/*
 * Nine functional interfaces, Executor0 to Executor8, each taking the command sender followed by
 * exactly as many typed values as the digit in its name, so a builder stage holding that many
 * arguments accepts a matching lambda.
 */
package me.telnero.catoapi.spigot.command;

import org.bukkit.command.CommandSender;

/**
 * Typed executor shapes for the Spigot builder: the sender first, then the values in the order
 * the arguments were added; an omitted optional arrives as null.
 */
public class CommandExecutor {
    /**
     * Shape for a command or subcommand with no arguments; like every shape here it declares
     * throws Exception, so a lambda may throw checked exceptions without wrapping them.
     */
    @FunctionalInterface
    public interface Executor0 { void execute(CommandSender sender) throws Exception; }

    @FunctionalInterface
    public interface Executor1<A1> { void execute(CommandSender sender, A1 a1) throws Exception; }

    @FunctionalInterface
    public interface Executor2<A1, A2> { void execute(CommandSender sender, A1 a1, A2 a2) throws Exception; }

    @FunctionalInterface
    public interface Executor3<A1, A2, A3> { void execute(CommandSender sender, A1 a1, A2 a2, A3 a3) throws Exception; }

    @FunctionalInterface
    public interface Executor4<A1, A2, A3, A4> { void execute(CommandSender sender, A1 a1, A2 a2, A3 a3, A4 a4) throws Exception; }

    @FunctionalInterface
    public interface Executor5<A1, A2, A3, A4, A5> { void execute(CommandSender sender, A1 a1, A2 a2, A3 a3, A4 a4, A5 a5) throws Exception; }

    @FunctionalInterface
    public interface Executor6<A1, A2, A3, A4, A5, A6> { void execute(CommandSender sender, A1 a1, A2 a2, A3 a3, A4 a4, A5 a5, A6 a6) throws Exception; }

    @FunctionalInterface
    public interface Executor7<A1, A2, A3, A4, A5, A6, A7> { void execute(CommandSender sender, A1 a1, A2 a2, A3 a3, A4 a4, A5 a5, A6 a6, A7 a7) throws Exception; }

    /**
     * Widest shape, accepted by CommandBuilder8.executes, the stage after which no more arguments
     * can be added.
     */
    @FunctionalInterface
    public interface Executor8<A1, A2, A3, A4, A5, A6, A7, A8> { void execute(CommandSender sender, A1 a1, A2 a2, A3 a3, A4 a4, A5 a5, A6 a6, A7 a7, A8 a8) throws Exception; }
}
