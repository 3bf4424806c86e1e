/*
 * Holds four raw input events built by EventFactory. Scroll, pre-click and key-press listeners
 * return an EventResult, while the post-click event is made with createLoop and its listeners
 * return nothing. Every listener first gets the class_310, then raw values as plain doubles, ints
 * and a String.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_310;

public final class ClientRawInputEvent {

    private ClientRawInputEvent() {}

    public static final Event<MouseScrolled> MOUSE_SCROLLED =
            EventFactory.createEventResult(MouseScrolled.class);

    public static final Event<MouseClickedPre> MOUSE_CLICKED_PRE =
            EventFactory.createEventResult(MouseClickedPre.class);

    /**
     * Unlike MOUSE_CLICKED_PRE, this is a loop event, so its listeners cannot return a result.
     */
    public static final Event<MouseClickedPost> MOUSE_CLICKED_POST =
            EventFactory.createLoop(MouseClickedPost.class);

    public static final Event<KeyPressed> KEY_PRESSED =
            EventFactory.createEventResult(KeyPressed.class);


    @FunctionalInterface
    public interface MouseScrolled {

        /**
         * Takes the cursor position and the two scroll amounts, all as doubles.
         */
        EventResult process(class_310 minecraft,
                            double mouseX,
                            double mouseY,
                            double horizontal,
                            double vertical);
    }

    @FunctionalInterface
    public interface MouseClickedPre {

        EventResult process(class_310 minecraft,
                            double mouseX,
                            double mouseY,
                            int button);
    }

    @FunctionalInterface
    public interface MouseClickedPost {

        void process(class_310 minecraft,
                     double mouseX,
                     double mouseY,
                     int button);
    }

    @FunctionalInterface
    public interface KeyPressed {

        /**
         * key, scanCode, action and modifiers arrive as raw ints with no enum wrapping, followed
         * by the characters String.
         */
        EventResult process(class_310 minecraft,
                            int key,
                            int scanCode,
                            int action,
                            int modifiers,
                            String characters);
    }
}
