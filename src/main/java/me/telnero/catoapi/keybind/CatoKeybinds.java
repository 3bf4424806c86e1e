package me.telnero.catoapi.keybind;

import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.keybind.platform.KeybindPlatform;

import net.minecraft.class_304;

/**
 * Central keybind management class.
 * <p>
 * The {@link #platform} is null until {@link #setPlatform(KeybindPlatform)} is called.
 */
public class CatoKeybinds {

    /**
     * Stays null until setPlatform is called; every registration made before that is dropped
     * without error.
     */
    private static KeybindPlatform platform;

    // ==================== Setup ====================

    /**
     * Sets the implementation for the platform layer.
     */
    public static void setPlatform(KeybindPlatform p) {
        // No null check, so passing null turns later registrations back into no-ops.
        platform = p;
    }

    /**
     * Returns the current platform layer.
     */
    public static KeybindPlatform getPlatform() {
        return platform;
    }

    // ==================== Keybind Registration (Primary API) ====================

    /**
     * Creates a new {@link KeybindBuilder} for the given keybind name.
     * <p>
     * Example usage:
     * <pre>{@code
     * CatoKeybinds.create("key.my_mod.my_key")
     *     .category("key.categories.misc")
     *     .keyCode(GLFW.GLFW_KEY_F)
     *     .onPress(() -> System.out.println("Done!"))
     *     .register();
     * }</pre>
     */
    public static KeybindBuilder create(String name) {
        return KeybindBuilder.create(name);
    }

    /**
     * Convenience method to register a keybind in one call.
     */
    public static class_304 register(String name, String category, int keyCode, Runnable onPress) {
        // The overload taking a String returns the created mapping even when registration is
        // skipped, so the caller always gets a mapping.
        return create(name)
                .category(category)
                .keyCode(keyCode)
                .onPress(onPress)
                .register();
    }

    // ==================== Keybind Registration ====================

    /**
     * Registers an existing key mapping with a press callback.
     * <p>
     * This convenience method is provided in case you have already
     * registered the keybind yourself and obtained a key mapping.
     * <p>
     * If the current side is not the client or {@link #platform} is null,
     * no action is performed.
     *
     * @param keyMapping The registered keybind
     * @param onPress    The callback to invoke when the key is pressed
     */
    public static void register(class_304 keyMapping, Runnable onPress) {
        // Both the client check and the null check are needed; either failing means the callback
        // is never attached and no exception is raised.
        if (CatoEnv.isClient() && platform != null) {
            platform.registerKeybind(keyMapping, onPress);
        }
    }
}
