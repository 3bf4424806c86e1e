/*
 * Holds four raw input events built by EventFactory for the Minecraft client. MOUSE_SCROLLED,
 * MOUSE_CLICKED_PRE and KEY_PRESSED come from createEventResult, and their listeners return an
 * EventResult. MOUSE_CLICKED_POST comes from createLoop, and its listeners return nothing.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.client.Minecraft;

public final class ClientRawInputEvent_neoforge {

    private ClientRawInputEvent_neoforge() {}

    public static final Event<MouseScrolled_neoforge> MOUSE_SCROLLED =
            EventFactory.createEventResult(MouseScrolled_neoforge.class);

    public static final Event<MouseClickedPre_neoforge> MOUSE_CLICKED_PRE =
            EventFactory.createEventResult(MouseClickedPre_neoforge.class);

    /**
     * Pairs with MOUSE_CLICKED_PRE: both get the same position and button, but only the pre
     * listener type returns a result.
     */
    public static final Event<MouseClickedPost_neoforge> MOUSE_CLICKED_POST =
            EventFactory.createLoop(MouseClickedPost_neoforge.class);

    public static final Event<KeyPressed_neoforge> KEY_PRESSED =
            EventFactory.createEventResult(KeyPressed_neoforge.class);

    @FunctionalInterface
    public interface MouseScrolled_neoforge {

        EventResult process(Minecraft minecraft,
                            double mouseX,
                            double mouseY,
                            double horizontal,
                            double vertical);
    }

    @FunctionalInterface
    public interface MouseClickedPre_neoforge {

        /**
         * button is a raw int and mouseX and mouseY are doubles, the same values the post listener
         * type takes.
         */
        EventResult process(Minecraft minecraft,
                            double mouseX,
                            double mouseY,
                            int button);
    }

    @FunctionalInterface
    public interface MouseClickedPost_neoforge {

        void process(Minecraft minecraft,
                     double mouseX,
                     double mouseY,
                     int button);
    }

    @FunctionalInterface
    public interface KeyPressed_neoforge {

        /**
         * Every value after minecraft is a raw int except characters, which is a String.
         */
        EventResult process(Minecraft minecraft,
                            int key,
                            int scanCode,
                            int action,
                            int modifiers,
                            String characters);
    }
}
