package me.telnero.catoapi.config;

import me.telnero.catoapi.config.platform.ConfigScreenPlatform;

/**
 * Config screens by mod id. The platform is set only on the client, so registrations on a
 * dedicated server are dropped.
 */
public class CatoConfigScreens {
    /**
     * Stays null until setPlatform is called.
     */
    private static ConfigScreenPlatform platform;

    public static void setPlatform(ConfigScreenPlatform p) {
        platform = p;
    }

    public static ConfigScreenPlatform getPlatform() {
        return platform;
    }

    public static void register(String modId, CatoConfig config) {
        // Without a platform nothing happens, so common code can call this on either side.
        if (platform != null) {
            platform.register(modId, config);
        }
    }
}
