package me.telnero.catoapi.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

/**
 * Builder for creating keybinds with a fluent API (NeoForge side).
 * <p>
 * This class provides a convenience API for registering keybinds
 * in a platform-specific way on NeoForge.
 */
public class KeybindBuilder_neoforge {
    private final String name;
    /**
     * Default category when category() is not called.
     */
    private String category = "key.categories.misc";
    /**
     * Left at -1 unless keyCode() is called; the value goes to KeyMapping unchanged.
     */
    private int keyCode = -1;
    private InputConstants.Type keyType = InputConstants.Type.KEYSYM;
    /**
     * May be null if onPress() was never called; it is forwarded as-is.
     */
    private Runnable onPressAction;

    public KeybindBuilder_neoforge(String name) {
        this.name = name;
    }

    /**
     * Creates a new keybind builder.
     *
     * @param name Key name (e.g. "key.my_mod.my_key")
     * @return KeybindBuilder instance
     */
    public static KeybindBuilder_neoforge create(String name) {
        return new KeybindBuilder_neoforge(name);
    }

    /**
     * Sets the category name (defaults to "key.categories.misc").
     */
    public KeybindBuilder_neoforge category(String category) {
        this.category = category;
        return this;
    }

    /**
     * Sets the default key code.
     *
     * @param keyCode Key constant (e.g. GLFW_KEY_Z)
     */
    public KeybindBuilder_neoforge keyCode(int keyCode) {
        this.keyCode = keyCode;
        return this;
    }

    /**
     * Sets the type of key input.
     *
     * @param keyType Keyboard or mouse input type
     */
    public KeybindBuilder_neoforge keyType(InputConstants.Type keyType) {
        this.keyType = keyType;
        return this;
    }

    /**
     * Sets the callback to run when the key is pressed.
     *
     * @param action Callback to execute
     */
    public KeybindBuilder_neoforge onPress(Runnable action) {
        this.onPressAction = action;
        return this;
    }

    /**
     * Registers the keybind and returns the KeyMapping.
     * <p>
     * The actual platform-specific registration is delegated to
     * {@link CatoKeybinds_neoforge#register(net.minecraft.client.KeyMapping, Runnable)}.
     */
    public KeyMapping register() {
        // Each call constructs a fresh KeyMapping, so repeated register calls produce separate
        // mappings with the same name.
        KeyMapping keyMapping = createKeyMapping(name, keyType, keyCode, category);
        // Quietly skipped off the client or before CatoKeybinds_neoforge.setPlatform; the mapping
        // is returned either way.
        CatoKeybinds_neoforge.register(keyMapping, onPressAction);
        return keyMapping;
    }

    private static KeyMapping createKeyMapping(String name, InputConstants.Type keyType, int keyCode, String category) {
        return new KeyMapping(name, keyType, keyCode, category);
    }
}
