package me.telnero.catoapi.command.platform;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

/**
 * The loader's client command registration; the source type is the loader's own client source.
 */
public interface ClientCommandPlatform {
    <S> void registerClientCommand(Consumer<CommandDispatcher<S>> commandBuilder);
}
