/*
 * Checks that a record marked as a bidirectional packet can be registered with the Fabric network
 * platform. It then sends to one player, to the server and to all players, and expects each send
 * to reach the handler for its side. The test builds a server holding steve in its player list and
 * a client whose integrated server is that server, so every send is delivered in-process. The
 * expected log shows each send handled before the next call returns.
 */
package me.telnero.catoapi.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import me.telnero.catoapi.fabric.network.FabricNetworkPlatform;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketHandler;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class CatoNetworkFabricTest {
    static final List<String> log = new ArrayList<>();

    @CatoPacket(id = "test:note", target = PacketTarget.BIDIRECTIONAL)
    record Note(String text) {
        @PacketHandler(target = PacketTarget.CLIENT)
        void onClient(PacketContext context) {
            log.add("client " + text + " " + context.isClient());
        }

        @PacketHandler(target = PacketTarget.SERVER)
        static void onServer(Note note, PacketContext context) {
            // The assertion expects the context player to be an instance of class_3222 on the
            // server side.
            log.add("server " + note.text + " " + (context.getPlayer() instanceof class_3222));
        }
    }

    @Test
    void packetsTravelBothWaysThroughTheLoopback() {
        CatoNetwork.setPlatform(new FabricNetworkPlatform());
        CatoNetwork.register(Note.class);
        MinecraftServer server = new MinecraftServer();
        UUID id = UUID.randomUUID();
        class_3222 steve = new class_3222(server, server.method_30002(), new GameProfile(id, "Steve"));
        server.method_3760().method_14571().add(steve);
        class_310 client = new class_310();
        client.integratedServer = server;
        // The client player is given steve's UUID and name.
        client.field_1724 = new class_746(new class_638(class_1937.field_25179), new GameProfile(id, "Steve"));

        // A null text survives the trip and is logged as "null".
        CatoNetwork.sendToPlayer(steve, new Note(null));
        CatoNetwork.sendToServer(new Note("up"));
        CatoNetwork.sendToAllPlayers(List.of(steve), new Note("all"));
        assertEquals(List.of("client null true", "server up true", "client all true"), log);
    }
}
