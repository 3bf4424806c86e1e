package me.telnero.catoapi.event.platform;

/**
 * One per loader, set through CatoEvents or CatoClientEvents before init runs.
 */
public interface EventPlatform {
    /**
     * Hooks the loader's events to the Cato events.
     */
    void init();
}
