/*
 * Adapts command registration to NeoForge by turning each request into a listener for
 * RegisterCommandsEvent.
 */
package me.telnero.catoapi.neoforge.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

import me.telnero.catoapi.command.platform.CommandPlatform_neoforge;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class NeoForgeCommandPlatform implements CommandPlatform_neoforge {
    @Override
    public void registerCommand(Consumer<CommandDispatcher<CommandSourceStack>> commandBuilder) {
        // The builder does not run now; it runs every time RegisterCommandsEvent fires and
        // receives that event's dispatcher.
        NeoForge.EVENT_BUS
                .addListener((RegisterCommandsEvent event) -> commandBuilder.accept(event.getDispatcher()));
    }
}
