// Stand-in for NeoForge's ScreenEvent.Opening: a screen about to be shown.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public static class Opening extends ScreenEvent implements ICancellableEvent {
        /**
         * Has no current screen and no way to set a new screen, unlike NeoForge's Opening.
         */
        public Opening(Screen screen) {
            super(screen);
        }
    }
}
