package me.telnero.catoapi.config.platform;

import me.telnero.catoapi.config.CatoConfig;

/**
 * Implemented per loader; register takes a mod id and that mod's config.
 */
public interface ConfigScreenPlatform {
    /**
     * Makes the config's screen reachable from the loader's mod list.
     */
    void register(String modId, CatoConfig config);
}
