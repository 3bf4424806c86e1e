package me.telnero.catoapi.config.platform;

import me.telnero.catoapi.config.CatoConfig_neoforge;

/**
 * Same hook as ConfigScreenPlatform, taking the NeoForge config class instead.
 */
public interface ConfigScreenPlatform_neoforge {
    /**
     * Makes the config's screen reachable from the loader's mod list.
     */
    void register(String modId, CatoConfig_neoforge config);
}
