/*
 * Forwards Fabric client callbacks to the matching Cato client events, reshaping arguments where
 * the Cato listener takes fewer of them or takes them in a different order. init does all the
 * wiring in one pass: it fires CLIENT_SETUP at once, then registers one Fabric listener per
 * bridged callback. A second call would fire CLIENT_SETUP again and forward every callback twice.
 * Player-bound events are skipped while client.field_1724 is null.
 */
package me.telnero.catoapi.fabric.event;

import me.telnero.catoapi.event.platform.EventPlatform;
import me.telnero.catoapi.event.types.client.ClientChatEvent;
import me.telnero.catoapi.event.types.client.ClientGuiEvent;
import me.telnero.catoapi.event.types.client.ClientLifecycleEvent;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent;
import me.telnero.catoapi.event.types.client.ClientSystemMessageEvent;
import me.telnero.catoapi.event.types.client.ClientTickEvent;
import me.telnero.catoapi.event.types.client.ClientTooltipEvent;
import me.telnero.catoapi.event.types.common.TickEvent;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

public class FabricClientEventPlatform implements EventPlatform {
   @Override
   public void init() {
      // CLIENT_SETUP is fired synchronously here rather than from a Fabric callback, so only
      // listeners registered before init runs receive it.
      ClientLifecycleEvent.CLIENT_SETUP.invoker().process(class_310.method_1551());
      ClientSendMessageEvents.CHAT.register(message -> ClientChatEvent.SEND.invoker().process(message));
      // Only params and message are forwarded, in that order. The signed message, the sender and
      // the reception timestamp are dropped.
      ClientReceiveMessageEvents.CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> ClientChatEvent.RECEIVED.invoker().process(params, message));
      // The overlay flag is discarded, so RECEIVED listeners get every game message with no way to
      // tell overlay ones apart.
      ClientReceiveMessageEvents.GAME.register((message, overlay) -> ClientSystemMessageEvent.RECEIVED.invoker().process(message));
      HudRenderCallback.EVENT.register((graphics, tickDelta) -> ClientGuiEvent.RENDER_HUD.invoker().process(graphics, tickDelta));
      ClientLifecycleEvents.CLIENT_STARTED.register(client -> ClientLifecycleEvent.CLIENT_STARTED.invoker().process(client));
      ClientLifecycleEvents.CLIENT_STOPPING.register(client -> ClientLifecycleEvent.CLIENT_STOPPING.invoker().process(client));
      ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
         if (client.field_1724 != null) {
            ClientPlayerEvent.CLIENT_PLAYER_JOIN.invoker().process(client.field_1724);
         }
      });
      ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
         if (client.field_1724 != null) {
            ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoker().process(client.field_1724);
         }
      });

      // CLIENT_PRE fires before PLAYER_PRE here, and at tick end PLAYER_POST fires before
      // CLIENT_POST, so the player tick hooks sit inside the client tick pair.
      ClientTickEvents.START_CLIENT_TICK.register(client -> {
         ClientTickEvent.CLIENT_PRE.invoker().process(client);
         if (client.field_1724 != null) {
            TickEvent.PLAYER_PRE.invoker().process(client.field_1724);
         }
      });

      ClientTickEvents.END_CLIENT_TICK.register(client -> {
         if (client.field_1724 != null) {
            TickEvent.PLAYER_POST.invoker().process(client.field_1724);
         }
         ClientTickEvent.CLIENT_POST.invoker().process(client);
      });

      ClientTickEvents.START_WORLD_TICK.register(level -> ClientTickEvent.CLIENT_LEVEL_PRE.invoker().process(level));
      ClientTickEvents.END_WORLD_TICK.register(level -> ClientTickEvent.CLIENT_LEVEL_POST.invoker().process(level));
      // The tooltip context and flag are not forwarded. Listeners receive only the stack and the
      // same lines list Fabric passed in.
      ItemTooltipCallback.EVENT.register((stack, context, tooltipFlag, lines) -> ClientTooltipEvent.ITEM.invoker().process(stack, lines));
   }
}
