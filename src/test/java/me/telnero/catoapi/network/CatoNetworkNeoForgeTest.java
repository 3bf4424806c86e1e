/*
 * Checks packet delivery through the NeoForge network platform. A mod bus is built and handed to
 * the platform, Ping is registered, and only then is RegisterPayloadHandlersEvent posted on that
 * bus. Ping carries four handlers: client-only, server-only, a server-only one that throws, and
 * one with no target that runs on both sides and defers its work through context.execute. The log
 * is sorted before comparing, which removes the order between the deferred entry and the direct
 * entry from the check.
 */
package me.telnero.catoapi.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketHandler;
import me.telnero.catoapi.neoforge.network.NeoForgeNetworkPlatform;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.junit.jupiter.api.Test;

class CatoNetworkNeoForgeTest {
    static final List<String> log = new ArrayList<>();

    @CatoPacket(id = "test:ping", target = PacketTarget.BIDIRECTIONAL)
    record Ping(String text, String note) {
        @PacketHandler(target = PacketTarget.CLIENT)
        static void onClient(Ping ping, PacketContext_neoforge context) {
            // The client context's player is cast to LocalPlayer, so its name comes from the
            // client's player.
            log.add("client " + ping.text + " " + ping.note + " " + context.isClient() + " " + ((LocalPlayer) context.getPlayer()).getGameProfile().getName());
        }

        @PacketHandler(target = PacketTarget.SERVER)
        void onServer(PacketContext_neoforge context) {
            log.add("server " + text + " " + note + " " + context.isServer() + " " + ((ServerPlayer) context.getPlayer()).getGameProfile().getName());
        }

        @PacketHandler(target = PacketTarget.SERVER)
        void failing() {
            throw new IllegalStateException("handler failed");
        }

        /**
         * With no target this handler runs on both sides. Its parameters come in the opposite
         * order from onClient, context first and record second.
         */
        @PacketHandler
        static void onBoth(PacketContext_neoforge context, Ping ping) {
            // Logs only the text length, which keeps the 70,000-character case short: "both
            // 70000".
            context.execute(() -> log.add("both " + ping.text.length()));
        }
    }

    record Unregistered(String text) {
    }

    @Test
    void packetsTravelBothWaysThroughTheLoopback() {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        CatoNetwork_neoforge.setPlatform(new NeoForgeNetworkPlatform(modBus));
        CatoNetwork_neoforge.register(Ping.class);
        modBus.post(new RegisterPayloadHandlersEvent());

        MinecraftServer server = new MinecraftServer();
        UUID id = UUID.randomUUID();
        ServerPlayer alex = new ServerPlayer(server, server.overworld(), new GameProfile(id, "Alex"));
        // Bob is also in the player list, yet sending to all players yields one client entry,
        // named Alex.
        ServerPlayer remote = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "Bob"));
        server.getPlayerList().getPlayers().addAll(List.of(alex, remote));
        Minecraft client = new Minecraft();
        client.singleplayerServer = server;
        // Shares Alex's UUID and name, so client-side handlers report "Alex".
        client.player = new LocalPlayer(new ClientLevel(Level.OVERWORLD), new GameProfile(id, "Alex"));

        CatoNetwork_neoforge.sendToPlayer(alex, new Ping("hi", null));
        assertEquals(List.of("both 2", "client hi null true Alex"), log.stream().sorted().toList());
        log.clear();
        // The full 70,000-character text must arrive intact, since the expected server entry
        // contains the whole string.
        String big = "x".repeat(70_000);
        CatoNetwork_neoforge.sendToServer(new Ping(big, "note"));
        assertEquals(List.of("both 70000", "server " + big + " note true Alex"), log.stream().sorted().toList());
        log.clear();
        CatoNetwork_neoforge.sendToAllPlayers(server.getPlayerList().getPlayers(), new Ping("all", "n"));
        assertEquals(List.of("both 3", "client all n true Alex"), log.stream().sorted().toList());

        assertThrows(IllegalStateException.class, () -> CatoNetwork_neoforge.sendToServer(new Unregistered("x")));
        assertThrows(IllegalArgumentException.class, () -> CatoNetwork_neoforge.register(Unregistered.class));
    }
}
