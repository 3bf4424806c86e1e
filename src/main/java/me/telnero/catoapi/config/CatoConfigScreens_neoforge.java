package me.telnero.catoapi.config;

import me.telnero.catoapi.config.platform.ConfigScreenPlatform_neoforge;

/**
 * Config screens by mod id. The platform is set only on the client, so registrations on a
 * dedicated server are dropped.
 */
public class CatoConfigScreens_neoforge {
    /**
     * Stays null until setPlatform is called.
     */
    private static ConfigScreenPlatform_neoforge platform;

    public static void setPlatform(ConfigScreenPlatform_neoforge p) {
        platform = p;
    }

    public static ConfigScreenPlatform_neoforge getPlatform() {
        return platform;
    }

    public static void register(String modId, CatoConfig_neoforge config) {
        // Without a platform nothing happens, so common code can call this on either side.
        if (platform != null) {
            platform.register(modId, config);
        }
    }
}
