// Stand-in for Minecraft's Holder (intermediary class_6880): a value, with its registry key when registered.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    static <T> class_6880<T> method_40223(T comp_349) {
        return new class_6880<>() {
            public T comp_349() {
                return comp_349;
            }

            public Optional<class_5321<T>> method_40230() {
                return Optional.empty();
            }
        };
    }

    /**
     * Key and value are fixed here, where Minecraft's reference holder binds its value later and
     * carries tags.
     */
    record class_6883<T>(class_5321<T> method_40237, T comp_349) implements class_6880<T> {
        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.of(method_40237);
        }
    }
}
