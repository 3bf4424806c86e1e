/*
 * Checks the two event shapes built by `EventFactory`. In a loop event every listener runs in
 * order. In a result event listeners run until one interrupts. Listeners registered during a
 * dispatch wait for the next dispatch, and exceptions from a listener reach whoever called the
 * invoker.
 */
package me.telnero.catoapi.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventFactoryTest {
    interface Loop {
        void process(String value);
    }

    interface Result {
        EventResult process(String value);
    }

    @Test
    void loopCallsEveryListenerInOrder() {
        List<String> calls = new ArrayList<>();
        // Built from the interface alone. The invoker takes the same arguments and calls each
        // listener in turn.
        Event<Loop> event = EventFactory.createLoop(Loop.class);
        event.register(v -> calls.add("a" + v));
        event.register(v -> {
            calls.add("b" + v);
            // registering during dispatch joins from the next dispatch on
            event.register(w -> calls.add("late" + w));
        });
        event.invoker().process("1");
        // The listener that "b" added is missing here, so the first dispatch ran over the
        // listeners present when it began.
        assertEquals(List.of("a1", "b1"), calls);
        event.invoker().process("2");
        assertEquals(List.of("a1", "b1", "a2", "b2", "late2"), calls);
    }

    @Test
    void firstInterruptWinsElsePass() {
        List<String> calls = new ArrayList<>();
        Event<Result> event = EventFactory.createEventResult(Result.class);
        // With no listeners the invoker still returns a result, and that result does not
        // interrupt.
        assertFalse(event.invoker().process("x").interrupts());
        event.register(v -> {
            calls.add("pass");
            return EventResult.pass();
        });
        event.register(v -> {
            calls.add("stop");
            return v.equals("stop") ? EventResult.interrupt() : EventResult.pass();
        });
        event.register(v -> {
            calls.add("never");
            return EventResult.pass();
        });
        assertTrue(event.invoker().process("stop").interrupts());
        assertEquals(List.of("pass", "stop"), calls);
        assertFalse(event.invoker().process("go").interrupts());
        // The "stop" call runs two listeners and the "go" call runs all three, so 2 + 3 = 5 calls
        // in total and "never" ran only once.
        assertEquals(5, calls.size());
    }

    /**
     * The exception is not caught or logged away: the caller sees the same type and the same
     * message.
     */
    @Test
    void listenerExceptionReachesTheCaller() {
        Event<Loop> event = EventFactory.createLoop(Loop.class);
        event.register(v -> {
            throw new IllegalStateException(v);
        });
        assertEquals("boom", assertThrows(IllegalStateException.class, () -> event.invoker().process("boom")).getMessage());
    }
}
