package me.telnero.catoapi.env;

import me.telnero.catoapi.env.platform.EnvPlatform;

/**
 * Holds one static platform; isClient answers false until setPlatform is called.
 */
public class CatoEnv {
    private static EnvPlatform platform;

    public static void setPlatform(EnvPlatform p) {
        platform = p;
    }

    /**
     * False while no platform is set, so client-only code stays off.
     */
    public static boolean isClient() {
        return platform != null && platform.isClient();
    }
}
