/*
 * Hooks a mod's config into NeoForge's config screen extension point, so that opening the screen
 * calls config.createConfigScreen with the parent screen.
 */
package me.telnero.catoapi.neoforge.config;

import me.telnero.catoapi.config.CatoConfig_neoforge;
import me.telnero.catoapi.config.platform.ConfigScreenPlatform_neoforge;

import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Gives the mod's container a config screen factory, which NeoForge's mod list opens.
 */
public class NeoForgeConfigScreenPlatform implements ConfigScreenPlatform_neoforge {
    @Override
    public void register(String modId, CatoConfig_neoforge config) {
        // An unknown mod id finds no container, and nothing is registered and no error is raised.
        ModList.get().getModContainerById(modId).ifPresent(container ->
                container.registerExtensionPoint(IConfigScreenFactory.class, (mod, parent) -> config.createConfigScreen(parent)));
    }
}
