/*
 * Hands each command builder straight to Fabric's CommandRegistrationCallback.
 */
package me.telnero.catoapi.fabric.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

import me.telnero.catoapi.command.platform.CommandPlatform;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;

public class FabricCommandPlatform implements CommandPlatform {
    @Override
    public void registerCommand(Consumer<CommandDispatcher<class_2168>> commandBuilder) {
        // Every call adds its own listener, and the builder runs on each firing for every
        // environment, since environment and registryAccess are ignored.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> commandBuilder.accept(dispatcher));
    }
}
