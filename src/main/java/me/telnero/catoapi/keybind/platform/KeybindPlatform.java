package me.telnero.catoapi.keybind.platform;

import net.minecraft.class_304;

/**
 * Platform abstraction for keybind registration.
 * <p>
 * Each platform implements this interface
 * to handle its own keybind registration logic.
 */
public interface KeybindPlatform {

    /**
     * Registers a keybind with the platform's keybinding system.
     *
     * @param keyMapping The vanilla key mapping to register
     * @param onPress    The callback to execute when the key is pressed
     */
    void registerKeybind(class_304 keyMapping, Runnable onPress);
}
