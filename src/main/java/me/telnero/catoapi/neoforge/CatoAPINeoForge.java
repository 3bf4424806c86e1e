/*
 * Installs the NeoForge implementation of each CatoAPI platform facade, then starts the API.
 * Common platforms are set on every side. Client-only platforms are set only when CatoEnv reports
 * a client, so a dedicated server never constructs them. CatoAPI_neoforge.init runs after every
 * setter has returned.
 */
package me.telnero.catoapi.neoforge;

import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.command.CatoClientCommands_neoforge;
import me.telnero.catoapi.command.CatoCommands_neoforge;
import me.telnero.catoapi.config.CatoConfigScreens_neoforge;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.keybind.CatoKeybinds_neoforge;
import me.telnero.catoapi.neoforge.command.NeoForgeClientCommandPlatform;
import me.telnero.catoapi.neoforge.command.NeoForgeCommandPlatform;
import me.telnero.catoapi.neoforge.config.NeoForgeConfigScreenPlatform;
import me.telnero.catoapi.neoforge.env.NeoForgeEnvPlatform;
import me.telnero.catoapi.neoforge.event.NeoForgeClientEventPlatform;
import me.telnero.catoapi.neoforge.event.NeoForgeEventPlatform;
import me.telnero.catoapi.neoforge.keybind.NeoForgeKeybindPlatform;
import me.telnero.catoapi.neoforge.network.NeoForgeNetworkPlatform;
import me.telnero.catoapi.neoforge.platform.NeoForgePlatformProvider;
import me.telnero.catoapi.network.CatoNetwork_neoforge;
import me.telnero.catoapi.platform.CatoPlatform_neoforge;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("catoapi")
public final class CatoAPINeoForge {
    /**
     * NeoForge constructs this class once at mod load and passes the mod event bus; the network
     * and keybind platforms register on it, while game events go to NeoForge.EVENT_BUS.
     */
    public CatoAPINeoForge(IEventBus modBus) {
        // Set first so that the CatoEnv.isClient() check further down runs with the NeoForge
        // environment platform already in place.
        CatoEnv.setPlatform(new NeoForgeEnvPlatform());
        CatoPlatform_neoforge.setProvider(new NeoForgePlatformProvider());
        CatoNetwork_neoforge.setPlatform(new NeoForgeNetworkPlatform(modBus));
        CatoCommands_neoforge.setPlatform(new NeoForgeCommandPlatform());
        CatoEvents.setPlatform(new NeoForgeEventPlatform());

        // Everything in this block names client classes such as key mappings, screens and client
        // events, so it is kept off the dedicated server path.
        if (CatoEnv.isClient()) {
            CatoClientCommands_neoforge.setPlatform(new NeoForgeClientCommandPlatform());
            CatoKeybinds_neoforge.setPlatform(new NeoForgeKeybindPlatform(modBus));
            CatoClientEvents.setPlatform(new NeoForgeClientEventPlatform());
            CatoConfigScreens_neoforge.setPlatform(new NeoForgeConfigScreenPlatform());
        }

        // Called last, so each facade already holds its NeoForge platform by the time init
        // executes.
        CatoAPI_neoforge.init();
    }
}
