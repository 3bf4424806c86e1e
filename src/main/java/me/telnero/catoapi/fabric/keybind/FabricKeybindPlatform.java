/*
 * Registers a key mapping with Fabric's KeyBindingHelper. When a callback is supplied, it also
 * adds an end-of-client-tick listener that runs the callback once for each queued press.
 */
package me.telnero.catoapi.fabric.keybind;

import me.telnero.catoapi.keybind.platform.KeybindPlatform;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

public class FabricKeybindPlatform implements KeybindPlatform {

    @Override
    public void registerKeybind(class_304 keyMapping, Runnable onPress) {
        // 注册键位
        registerFabricKeyBinding(keyMapping);
        
        // 如果提供了回调，则设置客户端刻事件监听器
        if (onPress != null) {
            ClientTickEvents.END_CLIENT_TICK.register(client -> {
                // Loops until method_1436 returns false, so three presses in one tick run onPress
                // three times; a null onPress adds no tick listener at all.
                while (keyMapping.method_1436()) {
                    onPress.run();
                }
            });
        }
    }
    
    /**
     * 注册键位的Fabric实现
     */
    private static void registerFabricKeyBinding(class_304 keyMapping) {
        KeyBindingHelper.registerKeyBinding(keyMapping);
    }
}
