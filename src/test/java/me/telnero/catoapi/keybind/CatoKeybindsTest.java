/*
 * Registers keybinds through the NeoForge and Fabric keybind platforms and checks that
 * registration depends on the client environment. A key click is counted, and each counted click
 * runs the press callback once on the next client tick. The NeoForge test switches `CatoEnv`
 * partway through, so a single run shows both a server-side and a client-side registration.
 */
package me.telnero.catoapi.keybind;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.fabric.keybind.FabricKeybindPlatform;
import me.telnero.catoapi.neoforge.keybind.NeoForgeKeybindPlatform;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

class CatoKeybindsTest {
    @Test
    void neoForgeKeybindsRegisterAndRunOnTick() {
        List<String> pressed = new ArrayList<>();
        // With `CatoEnv` reporting false, `register` still returns a mapping but does not queue it
        // for the key mapping event.
        CatoEnv.setPlatform(() -> false);
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        CatoKeybinds_neoforge.setPlatform(new NeoForgeKeybindPlatform(modBus));
        KeyMapping serverSide = CatoKeybinds_neoforge.register("key.test.server", "key.categories.test", 'S', () -> pressed.add("server"));
        CatoEnv.setPlatform(() -> true);
        KeyMapping zoom = CatoKeybinds_neoforge.create("key.test.zoom").category("key.categories.test").keyCode('Z')
                .onPress(() -> pressed.add("zoom")).register();
        KeyMapping map = CatoKeybinds_neoforge.register("key.test.map", "key.categories.test", 'M', () -> pressed.add("map"));
        // The mod bus returns the posted event, and its `registered` list holds only the two
        // mappings made after `CatoEnv` switched to true, in the order they were made.
        RegisterKeyMappingsEvent registration = modBus.post(new RegisterKeyMappingsEvent());
        assertEquals(List.of(zoom, map), registration.registered);
        assertEquals("key.test.server", serverSide.getName());

        // Two clicks on 'Z' must give two "zoom" calls on one tick. The 'S' click runs nothing,
        // because that mapping was never registered.
        KeyMapping.click(new InputConstants.Key(InputConstants.Type.KEYSYM, 'Z'));
        KeyMapping.click(new InputConstants.Key(InputConstants.Type.KEYSYM, 'Z'));
        KeyMapping.click(new InputConstants.Key(InputConstants.Type.KEYSYM, 'S'));
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertEquals(List.of("zoom", "zoom"), pressed);
    }

    @Test
    void fabricKeybindsRegisterAndRunOnTick() {
        List<String> pressed = new ArrayList<>();
        CatoEnv.setPlatform(() -> true);
        CatoKeybinds.setPlatform(new FabricKeybindPlatform());
        class_304 zoom = CatoKeybinds.register("key.test.zoom", "key.categories.test", 'Z', () -> pressed.add("zoom"));
        // On Fabric, registration goes straight through `KeyBindingHelper`, without waiting for an
        // event.
        assertEquals(List.of(zoom), KeyBindingHelper.REGISTERED);
        class_304.method_1420(new class_3675.class_306(class_3675.class_307.field_1668, 'Z'));
        class_304.method_1420(new class_3675.class_306(class_3675.class_307.field_1668, 'Z'));
        // The end-of-tick callback uses up both queued clicks, one `onPress` per click.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(new class_310());
        assertEquals(List.of("zoom", "zoom"), pressed);
    }
}
