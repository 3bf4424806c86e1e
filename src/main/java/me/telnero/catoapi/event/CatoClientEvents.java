package me.telnero.catoapi.event;

import me.telnero.catoapi.event.platform.EventPlatform;

public class CatoClientEvents {
    private static EventPlatform platform;

    /**
     * Only stores the platform; CatoAPI.init() runs it once every other platform is set.
     */
    public static void setPlatform(EventPlatform p) {
        platform = p;
    }

    public static EventPlatform getPlatform() {
        return platform;
    }

    /**
     * Does nothing while no platform is set; each call runs the platform's init again.
     */
    public static void init() {
        if (platform != null) {
            platform.init();
        }
    }
}
