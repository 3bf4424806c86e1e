package me.telnero.catoapi.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * One hook: listeners in registration order, called through the invoker. Listeners may register
 * while the event is being dispatched; they take part from the next dispatch on.
 */
public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    Event(Function<List<T>, T> invokerFactory) {
        // The invoker is built once over the live list, so it reaches listeners added later
        // without being rebuilt.
        this.invoker = invokerFactory.apply(listeners);
    }

    public T invoker() {
        return invoker;
    }

    public void register(T listener) {
        listeners.add(listener);
    }
}
