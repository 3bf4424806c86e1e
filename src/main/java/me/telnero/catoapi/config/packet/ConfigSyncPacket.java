/*
 * Carries one config's id and its JSON text to the client, where the handler either applies the
 * server's values or drops them.
 */
package me.telnero.catoapi.config.packet;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import me.telnero.catoapi.config.CatoConfig;
import me.telnero.catoapi.network.PacketContext;
import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketHandler;

@CatoPacket(id = "catoapi:config_sync", target = PacketTarget.CLIENT)
public record ConfigSyncPacket(String configId, String jsonPayload) {


    @PacketHandler(target = PacketTarget.CLIENT)
    public static void handle(ConfigSyncPacket packet, PacketContext context) {

        if (context.isClient()) {

            context.execute(() -> {

                try {

                    // Null, blank or exactly "{}" means the server values are dropped. " { } "
                    // with spaces does not equal "{}", so it is parsed and applied as an empty
                    // object.
                    if (packet.jsonPayload() == null || packet.jsonPayload().trim().isEmpty() || packet.jsonPayload().equals("{}")) {

                        CatoConfig.applyServerUnsync(packet.configId());

                    } else {

                        JsonObject json = JsonParser.parseString(packet.jsonPayload()).getAsJsonObject();

                        CatoConfig.applyServerSync(packet.configId(), json);
                    }

                } catch (Exception e) {

                    // Malformed JSON, or a payload that is not an object, throws before anything
                    // is applied and is only printed.
                    e.printStackTrace();
                }
            });
        }
    }
}
