/*
 * Connects Mod Menu to CatoConfig screens. The mod's own entry uses the config registered under
 * catoapi, and the provided map offers one factory per config known to FabricConfigScreenPlatform.
 */
package me.telnero.catoapi.fabric.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.HashMap;
import java.util.Map;

import me.telnero.catoapi.config.CatoConfig;
import me.telnero.catoapi.fabric.config.FabricConfigScreenPlatform;

public class CatoModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        CatoConfig config = FabricConfigScreenPlatform.getConfig("catoapi");
        if (config != null) {
            // The method reference binds this config instance now and passes the parent screen to
            // createConfigScreen.
            return config::createConfigScreen;
        }
        // No config registered: Mod Menu shows no config screen
        return parent -> null;
    }

    @Override
    public Map<String, ConfigScreenFactory<?>> getProvidedConfigScreenFactories() {
        Map<String, ConfigScreenFactory<?>> factories = new HashMap<>();
        for (Map.Entry<String, CatoConfig> entry : FabricConfigScreenPlatform.getConfigs().entrySet()) {
            // The map is rebuilt on every call, keyed by config id, and each lambda reads
            // entry.getValue() only when it runs.
            factories.put(entry.getKey(), parent -> entry.getValue().createConfigScreen(parent));
        }
        return factories;
    }

}
