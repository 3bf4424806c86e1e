/*
 * Keeps a list of key mappings paired with press actions and drives them from two NeoForge events.
 * When the mod bus posts RegisterKeyMappingsEvent, every mapping recorded so far is registered.
 * After each client tick, every entry with an action is polled and the action runs once per
 * pending click. Entries added after the registration event are still polled, but this class never
 * registers them.
 */
package me.telnero.catoapi.neoforge.keybind;

import java.util.ArrayList;
import java.util.List;

import me.telnero.catoapi.keybind.platform.KeybindPlatform_neoforge;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public class NeoForgeKeybindPlatform implements KeybindPlatform_neoforge {

    /**
     * Shared by both listeners. Its order is both the registration order and the polling order.
     */
    private final List<KeybindEntry> entries = new ArrayList<>();

    private record KeybindEntry(KeyMapping mapping, Runnable action) {}

    public NeoForgeKeybindPlatform(IEventBus modBus) {
        modBus.addListener(this::onRegisterKeyMappings);
        NeoForge.EVENT_BUS.addListener(this::onClientTick);
    }

    @Override
    public void registerKeybind(KeyMapping keyMapping, Runnable onPress) {
        entries.add(new KeybindEntry(keyMapping, onPress));
    }

    private void onClientTick(ClientTickEvent.Post event) {
        for (KeybindEntry entry : entries) {
            // An entry with a null action is still registered with the game, but it is skipped
            // here.
            if (entry.action() != null) {
                // consumeClick returns true once for each queued click and uses that click up.
                // Three presses within one tick therefore give three runs, and then the loop
                // stops.
                while (entry.mapping().consumeClick()) {
                    entry.action().run();
                }
            }
        }
    }

    private void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        for (KeybindEntry entry : entries) {
            event.register(entry.mapping());
        }
    }
}
