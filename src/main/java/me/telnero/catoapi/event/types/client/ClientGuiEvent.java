/*
 * Holds two GUI hooks. RENDER_HUD is made with createLoop, and its listeners take a class_332 and
 * a class_9779 and return nothing. INIT_SCREEN is made with createEventResult, and its listeners
 * take a class_437 and return an EventResult.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_9779;

public final class ClientGuiEvent {

    private ClientGuiEvent() {}

    public static final Event<RenderHud> RENDER_HUD =
            EventFactory.createLoop(RenderHud.class);

    public static final Event<InitScreen> INIT_SCREEN =
            EventFactory.createEventResult(InitScreen.class);


    @FunctionalInterface
    public interface RenderHud {

        void process(class_332 graphics, class_9779 deltaTracker);
    }

    @FunctionalInterface
    public interface InitScreen {

        EventResult process(class_437 screen);
    }
}
