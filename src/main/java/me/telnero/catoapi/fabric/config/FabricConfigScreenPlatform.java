package me.telnero.catoapi.fabric.config;

import java.util.LinkedHashMap;
import java.util.Map;

import me.telnero.catoapi.config.CatoConfig;
import me.telnero.catoapi.config.platform.ConfigScreenPlatform;

/**
 * Keeps the configs by mod id; Mod Menu asks CatoModMenuIntegration, which reads them here.
 */
public class FabricConfigScreenPlatform implements ConfigScreenPlatform {
    /**
     * Static, so all instances share one map. LinkedHashMap keeps mods in registration order, and
     * registering an id again replaces its config.
     */
    private static final Map<String, CatoConfig> CONFIGS = new LinkedHashMap<>();

    @Override
    public void register(String modId, CatoConfig config) {
        CONFIGS.put(modId, config);
    }

    /**
     * Null when no config is registered under the id.
     */
    public static CatoConfig getConfig(String modId) {
        return CONFIGS.get(modId);
    }

    public static Map<String, CatoConfig> getConfigs() {
        // Returns the live map, not a copy.
        return CONFIGS;
    }
}
