/*
 * Holds two GUI hooks. RENDER_HUD listeners get the GuiGraphics and DeltaTracker and return
 * nothing, so they cannot report a result. INIT_SCREEN listeners get the Screen and return an
 * EventResult.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public final class ClientGuiEvent_neoforge {

    private ClientGuiEvent_neoforge() {}

    /**
     * Built with createLoop, which matches the void listener type below.
     */
    public static final Event<RenderHud_neoforge> RENDER_HUD =
            EventFactory.createLoop(RenderHud_neoforge.class);

    public static final Event<InitScreen_neoforge> INIT_SCREEN =
            EventFactory.createEventResult(InitScreen_neoforge.class);

    @FunctionalInterface
    public interface RenderHud_neoforge {

        void process(GuiGraphics graphics, DeltaTracker deltaTracker);
    }

    @FunctionalInterface
    public interface InitScreen_neoforge {

        EventResult process(Screen screen);
    }
}
