/*
 * Checks the command builder end to end on the test server. A gift command is built with typed
 * arguments, a permission and an optional note, and dispatched through the server's command map by
 * different senders. Each argument arrives at the executor already converted to its type. The test
 * also checks the permission message, the parse-error and usage text, and tab completion,
 * including greedy string suggestions on a second command.
 */
package me.telnero.catoapi.spigot.command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import me.telnero.catoapi.spigot.utils.CatoResourceLocation;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SpigotCommandBuilderTest {
    @Test
    void typedArgumentsPermissionsErrorsAndCompletion() {
        Server server = new Server();
        Bukkit.setServer(server);
        World world = new World("world");
        World nether = new World("world_nether");
        server.getWorlds().addAll(List.of(world, nether));
        Player alex = new Player("Alex", world);
        Player bob = new Player("Bob", world);
        server.players().addAll(List.of(alex, bob));
        List<Object> got = new ArrayList<>();

        // Given a node and a level, the command passes for a sender with the node or with operator
        // status: Bob fails without either and passes after setOp.
        CommandBuilder.create("gift").permission("shop.gift", 2)
                .playerArg("to").itemArg("item").intArg("count").locationArg("at").worldArg("in").idArg("tag")
                .stringArg("note", c -> c.optional().suggests("birthday", "thanks"))
                .executes((sender, to, item, count, at, in, tag, note) ->
                        got.addAll(List.of(sender.getName(), to.getName(), item.getType(), count, at, in.getName(), tag, String.valueOf(note))))
                .register();

        alex.permissions.add("shop.gift");
        // The location is three numbers resolved in the sender's world, not in the separate world
        // argument. The quoted "happy day" arrives as a single note string.
        server.getCommandMap().dispatch(alex, "gift Bob diamond 3 1 64 -2.5 world_nether mymod:box \"happy day\"");
        assertEquals(List.of("Alex", "Bob", Material.DIAMOND, 3, new Location(world, 1, 64, -2.5), "world_nether",
                CatoResourceLocation.parse("mymod:box"), "happy day"), got);
        got.clear();
        server.getCommandMap().dispatch(alex, "gift Bob stone 1 0 0 0 world minecraft:x");
        // The omitted optional note reaches the executor as null, which String.valueOf turns into
        // "null".
        assertEquals("null", got.get(7));

        // Bob has no node and is not op, so the executor is skipped and his first message mentions
        // permission.
        server.getCommandMap().dispatch(bob, "gift Alex stone 1 0 0 0 world x");
        assertTrue(bob.messages.get(0).contains("permission"));
        bob.setOp(true);
        got.clear();
        server.getCommandMap().dispatch(bob, "gift Alex stone 1 0 0 0 world x");
        assertEquals("Bob", got.get(0));

        server.getCommandMap().dispatch(alex, "gift Bob stone many 0 0 0 world x");
        assertTrue(alex.messages.get(0).contains("Invalid number 'many'"));
        // The usage line shows required arguments in angle brackets and the optional note in
        // square brackets.
        assertTrue(alex.messages.get(0).endsWith("Usage: /gift <to> <item> <count> <at> <in> <tag> [note]"));
        server.getCommandMap().dispatch(alex, "gift Carl stone 1 0 0 0 world x");
        // A name not among the server's players is rejected with the name quoted; this is Alex's
        // second message.
        assertTrue(alex.messages.get(1).contains("Unknown player 'Carl'"));

        // Completion matches "a" against "Alex", so prefixes are matched regardless of case.
        assertEquals(List.of("Alex"), server.getCommandMap().tabComplete(alex, "gift a"));
        // World completion keeps only world_nether for the prefix "world_".
        assertEquals(List.of("world_nether"), server.getCommandMap().tabComplete(alex, "gift Bob stone 1 0 0 0 world_"));
        // Note suggestions are filtered by the typed prefix "th".
        assertEquals(List.of("thanks"), server.getCommandMap().tabComplete(alex, "gift Bob stone 1 0 0 0 world x th"));

        CommandBuilder.create("whisper").playerArg("to").stringArg("msg", c -> c.greedy().suggests("hello", "hi there", "bye"))
                .executes((sender, to, msg) -> got.add(msg)).register();
        // The greedy argument's suggestions are filtered by the prefix "h", dropping "bye". The
        // target "Player" is not one of the server's players, yet completion still reaches the
        // message argument.
        assertEquals(List.of("hello", "hi there"), server.getCommandMap().tabComplete(alex, "whisper Player h"));
    }
}
