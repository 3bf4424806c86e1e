package me.telnero.catoapi.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

import me.telnero.catoapi.command.builder.ClientCommandBuilder_neoforge;
import me.telnero.catoapi.command.platform.ClientCommandPlatform;

/**
 * Entry point for commands that run on the client only; like CatoCommands_neoforge, registrations are
 * dropped while no platform is set.
 */
public class CatoClientCommands_neoforge {

    private static ClientCommandPlatform platform;

    public static void setPlatform(ClientCommandPlatform cmdPlatform) {
        // Only registrations made after this call reach the new platform.
        platform = cmdPlatform;
    }

    public static ClientCommandPlatform getPlatform() {
        return platform;
    }

    public static ClientCommandBuilder_neoforge create(String name) {
        return ClientCommandBuilder_neoforge.create(name);
    }

    public static <S> void register(Consumer<CommandDispatcher<S>> commandBuilder) {
        // With no platform the consumer is dropped, not queued, so setPlatform must run before any
        // command registers.
        if (platform != null) {
            platform.registerClientCommand(commandBuilder);
        }
    }
}
