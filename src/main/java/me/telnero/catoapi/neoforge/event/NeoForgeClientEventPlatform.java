/*
 * Bridges NeoForge client events onto CatoAPI's client hooks. init fires the setup and started
 * hooks at once, then adds one listener per NeoForge event to NeoForge.EVENT_BUS. Each listener
 * passes the event's data to a hook invoker and, where the hook returns an EventResult that
 * interrupts, cancels the NeoForge event. Mouse positions go through guiX and guiY, so hooks see
 * GUI-scaled coordinates rather than window pixels. Level ticks are narrowed to ClientLevel,
 * leaving server levels to the common platform. Calling init twice would add every listener twice.
 */
package me.telnero.catoapi.neoforge.event;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.platform.EventPlatform;
import me.telnero.catoapi.event.types.client.ClientChatEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientGuiEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientLifecycleEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientRawInputEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientSystemMessageEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientTickEvent_neoforge;
import me.telnero.catoapi.event.types.client.ClientTooltipEvent_neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.ClientChatEvent;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.GameShuttingDownEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class NeoForgeClientEventPlatform implements EventPlatform {
    @Override
    public void init() {
        // Captured once for the two immediate lifecycle calls; the shutdown listener looks the
        // instance up again when it fires.
        Minecraft clientInstance = Minecraft.getInstance();

        // Fire client lifecycle events
        ClientLifecycleEvent_neoforge.CLIENT_SETUP.invoker().process(clientInstance);
        // CLIENT_STARTED fires right after CLIENT_SETUP inside init, not from a separate startup
        // event.
        ClientLifecycleEvent_neoforge.CLIENT_STARTED.invoker().process(clientInstance);

        NeoForge.EVENT_BUS.addListener((GameShuttingDownEvent event) ->
                ClientLifecycleEvent_neoforge.CLIENT_STOPPING.invoker().process(Minecraft.getInstance())
        );

        NeoForge.EVENT_BUS.addListener((ClientChatEvent event) -> {
            // An interrupting result cancels the outgoing chat event, so the message is not sent.
            EventResult result = ClientChatEvent_neoforge.SEND.invoker().process(event.getMessage());
            if (result.interrupts()) event.setCanceled(true);
        });

        NeoForge.EVENT_BUS.addListener((ClientChatReceivedEvent event) -> {
            // System messages go to their own hook with only the text. Player chat also passes the
            // bound chat type, and either hook can cancel the display.
            if (event.isSystem()) {
                EventResult result = ClientSystemMessageEvent_neoforge.RECEIVED.invoker().process(event.getMessage());
                if (result.interrupts()) event.setCanceled(true);
            } else {
                EventResult result = ClientChatEvent_neoforge.RECEIVED.invoker().process(event.getBoundChatType(), event.getMessage());
                if (result.interrupts()) event.setCanceled(true);
            }
        });

        // RenderGuiEvent itself is abstract and the bus refuses it; Post runs after the HUD is drawn.
        NeoForge.EVENT_BUS.addListener((RenderGuiEvent.Post event) ->
                ClientGuiEvent_neoforge.RENDER_HUD.invoker().process(event.getGuiGraphics(), event.getPartialTick())
        );

        // Screens and mouse input; Fabric fires these from mixins.
        NeoForge.EVENT_BUS.addListener((ScreenEvent.Opening event) -> {
            EventResult result = ClientGuiEvent_neoforge.INIT_SCREEN.invoker().process(event.getScreen());
            // Interrupting keeps the current screen open.
            if (result.interrupts()) event.setCanceled(true);
        });

        // Scroll events carry their own pointer position in window pixels, which is converted
        // here. Both scroll deltas are passed through unscaled.
        NeoForge.EVENT_BUS.addListener((InputEvent.MouseScrollingEvent event) -> {
            Minecraft client = Minecraft.getInstance();
            EventResult result = ClientRawInputEvent_neoforge.MOUSE_SCROLLED.invoker().process(client,
                    guiX(client, event.getMouseX()), guiY(client, event.getMouseY()), event.getScrollDeltaX(), event.getScrollDeltaY());
            if (result.interrupts()) event.setCanceled(true);
        });

        // Action 1 is a press, so releases never fire the click hooks.
        NeoForge.EVENT_BUS.addListener((InputEvent.MouseButton.Pre event) -> {
            if (event.getAction() == 1) {
                Minecraft client = Minecraft.getInstance();
                // The button event holds no position, so the current cursor position is read from
                // the mouse handler and scaled.
                EventResult result = ClientRawInputEvent_neoforge.MOUSE_CLICKED_PRE.invoker().process(client,
                        guiX(client, client.mouseHandler.xpos()), guiY(client, client.mouseHandler.ypos()), event.getButton());
                if (result.interrupts()) event.setCanceled(true);
            }
        });

        // The post hook's result is not read, so it cannot cancel anything.
        NeoForge.EVENT_BUS.addListener((InputEvent.MouseButton.Post event) -> {
            if (event.getAction() == 1) {
                Minecraft client = Minecraft.getInstance();
                ClientRawInputEvent_neoforge.MOUSE_CLICKED_POST.invoker().process(client,
                        guiX(client, client.mouseHandler.xpos()), guiY(client, client.mouseHandler.ypos()), event.getButton());
            }
        });

        NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingIn event) -> {
            // instanceof also fails on a null player, so the hook is skipped rather than given
            // null.
            if (event.getPlayer() instanceof LocalPlayer player) {
                ClientPlayerEvent_neoforge.CLIENT_PLAYER_JOIN.invoker().process(player);
            }
        });

        NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> {
            // Same guard as login: a logout event with no LocalPlayer fires no quit hook.
            if (event.getPlayer() instanceof LocalPlayer player) {
                ClientPlayerEvent_neoforge.CLIENT_PLAYER_QUIT.invoker().process(player);
            }
        });

        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Pre event) -> {
            Minecraft client = Minecraft.getInstance();
            ClientTickEvent_neoforge.CLIENT_PRE.invoker().process(client);
        });

        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post event) -> {
            Minecraft client = Minecraft.getInstance();
            ClientTickEvent_neoforge.CLIENT_POST.invoker().process(client);
        });

        NeoForge.EVENT_BUS.addListener((LevelTickEvent.Pre event) -> {
            // LevelTickEvent also fires for ServerLevel, which the common platform handles; only
            // client levels reach these hooks.
            if (event.getLevel() instanceof ClientLevel clientLevel) {
                ClientTickEvent_neoforge.CLIENT_LEVEL_PRE.invoker().process(clientLevel);
            }
        });

        NeoForge.EVENT_BUS.addListener((LevelTickEvent.Post event) -> {
            // Post counterpart of the level tick above, with the same ClientLevel filter.
            if (event.getLevel() instanceof ClientLevel clientLevel) {
                ClientTickEvent_neoforge.CLIENT_LEVEL_POST.invoker().process(clientLevel);
            }
        });

        // Item tooltip event
        NeoForge.EVENT_BUS.addListener((ItemTooltipEvent event) ->
                ClientTooltipEvent_neoforge.ITEM.invoker().process(event.getItemStack(), event.getToolTip())
        );
    }

    /**
     * Window pixels to GUI coordinates: x 800 on an 854-wide window scaled to 427 gives 400.
     */
    private static double guiX(Minecraft client, double x) {
        // Computed in double because x is double. A zero screen width gives Infinity or NaN rather
        // than an exception.
        return x * client.getWindow().getGuiScaledWidth() / client.getWindow().getScreenWidth();
    }

    /**
     * Same scaling vertically: y 480 on a 480-tall window scaled to 240 gives 480 * 240 / 480 =
     * 240.
     */
    private static double guiY(Minecraft client, double y) {
        return y * client.getWindow().getGuiScaledHeight() / client.getWindow().getScreenHeight();
    }
}
