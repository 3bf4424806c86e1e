package me.telnero.catoapi.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Builds events over a listener interface with one method. The invoker is a proxy of that
 * interface.
 */
public final class EventFactory {
    private EventFactory() {
    }

    /**
     * Every listener runs, in registration order.
     */
    public static <T> Event<T> createLoop(Class<T> type) {
        // Every listener runs in registration order; if one throws, the ones after it do not run.
        return new Event<>(listeners -> proxy(type, (method, args) -> {
            for (T listener : listeners) {
                call(method, listener, args);
            }
            // Null suits void methods; an interface whose method returns a primitive cannot be
            // used with createLoop.
            return null;
        }));
    }

    /**
     * Listeners run in order until one interrupts; that result is returned and the rest are
     * skipped. When none interrupts the result is pass.
     */
    public static <T> Event<T> createEventResult(Class<T> type) {
        return new Event<>(listeners -> proxy(type, (method, args) -> {
            for (T listener : listeners) {
                // A null result counts as pass, so the next listener still runs.
                EventResult result = (EventResult) call(method, listener, args);
                if (result != null && result.interrupts()) {
                    return result;
                }
            }
            return EventResult.pass();
        }));
    }

    private interface Dispatch {
        Object run(Method method, Object[] args) throws Throwable;
    }

    private static <T> T proxy(Class<T> type, Dispatch dispatch) {
        // Object methods never reach listeners: equals and hashCode use identity, and toString
        // names the interface.
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return switch (method.getName()) {
                    case "equals" -> self == args[0];
                    case "hashCode" -> System.identityHashCode(self);
                    default -> type.getSimpleName() + " invoker";
                };
            }
            // For a method with no parameters args is null, which Method.invoke takes as no
            // arguments.
            return dispatch.run(method, args);
        });
        return type.cast(proxy);
    }

    private static Object call(Method method, Object listener, Object[] args) throws Throwable {
        try {
            return method.invoke(listener, args);
        } catch (InvocationTargetException e) {
            // Rethrows the listener's own exception instead of the reflection wrapper, so callers
            // see the real cause.
            throw e.getCause();
        }
    }
}
