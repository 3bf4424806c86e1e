// Stand-in for Fabric API's EventFactory. The invoker calls the listeners in order: a void
// callback reaches all of them, a boolean one allows only if all allow, and one that returns an
// InteractionResult answers the first result that is not PASS.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_1269;

public final class EventFactory {
    /**
     * Unlike Fabric API, which takes an invoker factory, this stub builds the invoker from the
     * listener return type alone.
     */
    public static <T> Event<T> createArrayBacked(Class<T> type) {
        List<T> listeners = new CopyOnWriteArrayList<>();
        Event<T> event = new Event<>() {
            @Override
            public void register(T listener) {
                listeners.add(listener);
            }
        };
        event.invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? self == args[0] : 0;
            Class<?> returns = method.getReturnType();
            for (T listener : listeners) {
                Object result;
                try {
                    result = method.invoke(listener, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (returns == boolean.class && !(Boolean) result) return false;
                if (returns == class_1269.class && result != class_1269.field_5811) return result;
            }
            return returns == boolean.class ? true : returns == class_1269.class ? class_1269.field_5811 : null;
        }));
        return event;
    }
}
