package me.telnero.catoapi;

import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CatoAPI_neoforge {
    public static final Logger LOG = LoggerFactory.getLogger("CatoAPI");

    private static boolean initialized;

    /**
     * Runs the event platforms once: common first, so SETUP fires before CLIENT_SETUP. The loader
     * start calls it last, after every platform is set.
     */
    public static void init() {
        if (initialized) return;
        // Set before the platform inits run, so a nested call to init from inside them returns
        // early instead of running them again.
        initialized = true;
        CatoEvents.init();
        CatoClientEvents.init();
    }
}
