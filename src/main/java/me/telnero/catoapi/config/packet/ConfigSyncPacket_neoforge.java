/*
 * Syncs one config's values from server to client. On the client, the handler defers its work
 * through the context, then either clears the server values for the config id or parses the JSON
 * text and applies it.
 */
package me.telnero.catoapi.config.packet;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import me.telnero.catoapi.config.CatoConfig_neoforge;
import me.telnero.catoapi.network.PacketContext_neoforge;
import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketHandler;

@CatoPacket(id = "catoapi:config_sync", target = PacketTarget.CLIENT)
public record ConfigSyncPacket_neoforge(String configId, String jsonPayload) {


    @PacketHandler(target = PacketTarget.CLIENT)
    public static void handle(ConfigSyncPacket_neoforge packet, PacketContext_neoforge context) {

        // On any other side the packet is ignored.
        if (context.isClient()) {

            context.execute(() -> {

                try {

                    // Null, blank, or exactly "{}" means no values. " {} " with spaces is not
                    // equal to "{}", so it parses to an empty object and is synced.
                    if (packet.jsonPayload() == null || packet.jsonPayload().trim().isEmpty() || packet.jsonPayload().equals("{}")) {

                        CatoConfig_neoforge.applyServerUnsync(packet.configId());

                    } else {

                        // Valid JSON that is not an object, such as [1], throws here and is caught
                        // below, so nothing is applied.
                        JsonObject json = JsonParser.parseString(packet.jsonPayload()).getAsJsonObject();

                        CatoConfig_neoforge.applyServerSync(packet.configId(), json);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            });
        }
    }
}
