package me.telnero.catoapi.keybind.platform;

import net.minecraft.client.KeyMapping;

/**
 * Platform abstraction for keybind registration (NeoForge side).
 * <p>
 * Each NeoForge-specific platform implementation should implement
 * this interface to provide keybind registration logic.
 */
public interface KeybindPlatform_neoforge {

    /**
     * Registers a keybind with the platform's keybinding system.
     *
     * @param keyMapping The vanilla KeyMapping to register
     * @param onPress    The callback to execute when the key is pressed
     */
    void registerKeybind(KeyMapping keyMapping, Runnable onPress);
}
