package me.telnero.catoapi.command.platform;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;

/**
 * Same contract as CommandPlatform, but the dispatcher is typed to CommandSourceStack sources.
 */
public interface CommandPlatform_neoforge {
    /**
     * Runs the builder on the server dispatcher each time the loader registers commands.
     */
    void registerCommand(Consumer<CommandDispatcher<CommandSourceStack>> commandBuilder);
}
