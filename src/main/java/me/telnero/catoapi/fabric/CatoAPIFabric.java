/*
 * Acts as Fabric's main entry point. It gives each CatoAPI platform holder a Fabric implementation
 * and then starts the shared CatoAPI code. The holders used on both sides are filled first. The
 * client-only holders are filled only when CatoEnv reports a client, and CatoAPI.init() runs after
 * all of that.
 */
package me.telnero.catoapi.fabric;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.command.CatoCommands;
import me.telnero.catoapi.config.CatoConfigScreens;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.fabric.command.FabricClientCommandPlatform;
import me.telnero.catoapi.fabric.command.FabricCommandPlatform;
import me.telnero.catoapi.fabric.config.FabricConfigScreenPlatform;
import me.telnero.catoapi.fabric.env.FabricEnvPlatform;
import me.telnero.catoapi.fabric.event.FabricClientEventPlatform;
import me.telnero.catoapi.fabric.event.FabricEventPlatform;
import me.telnero.catoapi.fabric.keybind.FabricKeybindPlatform;
import me.telnero.catoapi.fabric.network.FabricNetworkPlatform;
import me.telnero.catoapi.fabric.platform.FabricPlatformProvider;
import me.telnero.catoapi.keybind.CatoKeybinds;
import me.telnero.catoapi.network.CatoNetwork;
import me.telnero.catoapi.platform.CatoPlatform;

import net.fabricmc.api.ModInitializer;

public final class CatoAPIFabric implements ModInitializer {
    /**
     * Fabric runs this main entrypoint once at mod load, on both sides; the client platforms are
     * set here too, so init() below sees them all.
     */
    @Override
    public void onInitialize() {
        // CatoEnv gets its platform before CatoEnv.isClient() is asked below.
        CatoEnv.setPlatform(new FabricEnvPlatform());
        CatoPlatform.setProvider(new FabricPlatformProvider());
        CatoNetwork.setPlatform(new FabricNetworkPlatform());
        CatoCommands.setPlatform(new FabricCommandPlatform());
        CatoEvents.setPlatform(new FabricEventPlatform());

        // On a non-client environment these four holders get no platform from this method, so code
        // there must not reach for them.
        if (CatoEnv.isClient()) {
            CatoClientCommands.setPlatform(new FabricClientCommandPlatform());
            CatoKeybinds.setPlatform(new FabricKeybindPlatform());
            CatoClientEvents.setPlatform(new FabricClientEventPlatform());
            CatoConfigScreens.setPlatform(new FabricConfigScreenPlatform());
        }

        // init() comes last, after every holder that applies to this side has been set.
        CatoAPI.init();
    }
}
