package me.telnero.catoapi.env.platform;

/**
 * Loader-specific answer to which physical side runs; read through CatoEnv.
 */
public interface EnvPlatform {
    /**
     * True on the physical client (the game distribution), false on a dedicated server.
     */
    boolean isClient();
}
