package me.telnero.catoapi.command.platform;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

import net.minecraft.class_2168;

/**
 * Server-side command registration; the builder is handed the dispatcher typed to class_2168
 * sources.
 */
public interface CommandPlatform {
    /**
     * Runs the builder on the server dispatcher each time the loader registers commands.
     */
    void registerCommand(Consumer<CommandDispatcher<class_2168>> commandBuilder);
}
