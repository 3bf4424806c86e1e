package me.telnero.catoapi.keybind;

import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Builder for creating keybinds with a fluent API.
 */
public class KeybindBuilder {
    private final String name;
    /**
     * Category used when category() is never called.
     */
    private String category = "key.categories.misc";
    /**
     * -1 is passed to the mapping as-is when keyCode() is never called.
     */
    private int keyCode = -1;
    /**
     * Keyboard-style input type unless keyType() overrides it.
     */
    private class_3675.class_307 keyType = class_3675.class_307.field_1668;
    /**
     * Stays null if onPress() is not called; null is then handed to the platform unchanged.
     */
    private Runnable onPressAction;
    
    public KeybindBuilder(String name) {
        this.name = name;
    }
    
    /**
     * Creates a new keybind builder.
     * 
     * @param name Key name (e.g. "key.my_mod.my_key")
     * @return KeybindBuilder instance
     */
    public static KeybindBuilder create(String name) {
        return new KeybindBuilder(name);
    }
    
    /**
     * Sets the category name (defaults to "key.categories.misc").
     */
    public KeybindBuilder category(String category) {
        this.category = category;
        return this;
    }
    
    /**
     * Sets the default key code.
     * 
     * @param keyCode Key constant (e.g. GLFW_KEY_Z)
     */
    public KeybindBuilder keyCode(int keyCode) {
        this.keyCode = keyCode;
        return this;
    }
    
    /**
     * Sets the type of key input.
     * 
     * @param keyType Keyboard or mouse input type
     */
    public KeybindBuilder keyType(class_3675.class_307 keyType) {
        this.keyType = keyType;
        return this;
    }
    
    /**
     * Sets the callback to run when the key is pressed.
     * 
     * @param action Callback to execute
     */
    public KeybindBuilder onPress(Runnable action) {
        this.onPressAction = action;
        return this;
    }
    
    /**
     * Registers the keybind and returns the key mapping.
     * Platform-specific implementation is required to register it properly.
     * 
     * @return Registered key mapping
     */
    public class_304 register() {
        // A new mapping is built on every call, so calling register twice yields two distinct
        // mappings for the same name.
        class_304 keyMapping = createKeyMapping(name, keyType, keyCode, category);
        // Registration may be skipped (server side or no platform), yet the mapping is still
        // returned.
        CatoKeybinds.register(keyMapping, onPressAction);
        return keyMapping;
    }
    
    private static class_304 createKeyMapping(String name, class_3675.class_307 keyType, int keyCode, String category) {
        return new class_304(name, keyType, keyCode, category);
    }
}
