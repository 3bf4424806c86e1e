package me.telnero.catoapi.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

import me.telnero.catoapi.command.builder.CommandBuilder_neoforge;
import me.telnero.catoapi.command.platform.CommandPlatform_neoforge;

import net.minecraft.commands.CommandSourceStack;

/**
 * Class for registering custom commands.
 *
 * <p>This class provides an entry point for registering custom command builders and
 * integrating them with the native platform.</p>
 */
public class CatoCommands_neoforge {

    /**
     * Stays null until setPlatform is called; until then register silently drops every command.
     */
    private static CommandPlatform_neoforge platform;

    /**
     * Sets the command platform to interface with the platform-specific command system.
     *
     * @param cmdPlatform the command platform to set
     */
    public static void setPlatform(CommandPlatform_neoforge cmdPlatform) {
        // Replaces any earlier platform; commands registered before this call are not replayed to
        // the new one.
        platform = cmdPlatform;
    }

    /**
     * Retrieves the current implementation of the command platform.
     *
     * @return the command platform instance
     */
    public static CommandPlatform_neoforge getPlatform() {
        return platform;
    }

    /**
     * Creates a new command builder with the specified name, accessible for customization.
     *
     * @param name the name of the command to be created
     * @return a new CommandBuilder instance initialized with the given name
     */
    public static CommandBuilder_neoforge create(String name) {
        // Only builds the command; nothing reaches the dispatcher until the builder's own
        // registration runs.
        return CommandBuilder_neoforge.create(name);
    }

    /**
     * Registers a command by applying the given command builder configuration to the registration pipeline.
     * Does nothing if no platform has been set.
     *
     * @param commandBuilder a consumer that accepts a CommandDispatcher to configure the command
     */
    public static void register(Consumer<CommandDispatcher<CommandSourceStack>> commandBuilder) {
        // With no platform set the consumer is never called and no error is raised, so a missing
        // setPlatform call shows up only as an absent command.
        if (platform != null) {
            platform.registerCommand(commandBuilder);
        }
    }

}
