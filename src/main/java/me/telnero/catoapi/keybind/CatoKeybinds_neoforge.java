package me.telnero.catoapi.keybind;

import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.keybind.platform.KeybindPlatform_neoforge;

import net.minecraft.client.KeyMapping;

/**
 * Central keybind management class (NeoForge side).
 * <p>
 * The {@link #platform} is null until {@link #setPlatform(KeybindPlatform_neoforge)} is called.
 */
public class CatoKeybinds_neoforge {

    /**
     * Separate from the field in CatoKeybinds; setting one platform never affects the other class.
     */
    private static KeybindPlatform_neoforge platform;

    // ==================== Setup ====================

    /**
     * Sets the implementation for the platform layer.
     */
    public static void setPlatform(KeybindPlatform_neoforge p) {
        // Passing null here makes later register calls silently do nothing.
        platform = p;
    }

    /**
     * Returns the current platform layer.
     */
    public static KeybindPlatform_neoforge getPlatform() {
        return platform;
    }

    // ==================== Keybind Registration (Primary API) ====================

    /**
     * Creates a new {@link KeybindBuilder_neoforge} for the given keybind name.
     * <p>
     * Example usage:
     * <pre>{@code
     * CatoKeybinds_neoforge.create("key.my_mod.my_key")
     *     .category(KeyMapping.CATEGORY_MISC)
     *     .keyCode(InputConstants.KEY_F)
     *     .onPress(() -> System.out.println("Done!"))
     *     .register();
     * }</pre>
     */
    public static KeybindBuilder_neoforge create(String name) {
        return KeybindBuilder_neoforge.create(name);
    }

    /**
     * Convenience method to register a keybind in one call.
     */
    public static KeyMapping register(String name, String category, int keyCode, Runnable onPress) {
        // Uses the builder defaults for key type, so the input type is always KEYSYM through this
        // path.
        return create(name)
                .category(category)
                .keyCode(keyCode)
                .onPress(onPress)
                .register();
    }

    // ==================== Keybind Registration ====================

    /**
     * Registers an existing KeyMapping with a press callback.
     * <p>
     * Use this if you have already created a KeyMapping and want to attach
     * a callback to be executed when it is pressed.
     * <p>
     * If the current side is not the client or {@link #platform} is null,
     * no action is performed.
     *
     * @param keyMapping The registered keybind
     * @param onPress    The callback to invoke when the key is pressed
     */
    public static void register(KeyMapping keyMapping, Runnable onPress) {
        // Skipped on a non-client side or before setPlatform; the mapping is still created by the
        // builder, but no callback is wired.
        if (CatoEnv.isClient() && platform != null) {
            platform.registerKeybind(keyMapping, onPress);
        }
    }
}
