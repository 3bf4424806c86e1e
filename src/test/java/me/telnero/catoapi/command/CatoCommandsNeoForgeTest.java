/*
 * One server, two players, one dispatcher and one result list are shared across all tests:
 * @BeforeAll registers the commands once and posts the registration event, and each test executes
 * through run, which clears the list first. The tests cover typed argument order, aliases,
 * optionals, subcommands with requires gates, suggestions, permission gates, bad input and a
 * throwing executor.
 */
package me.telnero.catoapi.command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import me.telnero.catoapi.neoforge.command.NeoForgeCommandPlatform;
import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_neoforge;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CatoCommandsNeoForgeTest {
    static final MinecraftServer server = new MinecraftServer();
    static final ServerPlayer alex = player("Alex", 0);
    static final ServerPlayer admin = player("Admin", 3);
    static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * Every executor appends here; run clears it first, so each assertion sees only the last
     * command's values.
     */
    static final List<Object> got = new ArrayList<>();

    /**
     * Players join the server list as they are created, so alex and admin are found by name and
     * suggested in that order, and players made later inside tests join it too.
     */
    static ServerPlayer player(String name, int level) {
        ServerPlayer p = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), name));
        p.permissionLevel = level;
        server.getPlayerList().getPlayers().add(p);
        return p;
    }

    @BeforeAll
    static void register() {
        // Created before any platform is set, so this command never reaches the dispatcher;
        // typedValuesReachTheExecutorInOrder asserts that.
        CatoCommands_neoforge.create("dropped").executes(src -> got.add("dropped")).register();
        CatoCommands_neoforge.setPlatform(new NeoForgeCommandPlatform());

        // Seven required arguments; stringArg takes a quoted phrase as one value and
        // greedyStringArg takes the rest of the line.
        CatoCommands_neoforge.create("give").alias("g")
                .playerArg("target").intArg("count").blockPosArg("pos").itemArg("item").levelArg("dim")
                .stringArg("label").greedyStringArg("note")
                .executes((src, target, count, pos, item, dim, label, note) ->
                        got.addAll(List.of(target.getGameProfile().getName(), count, pos, item.getItem(), dim.dimension(), label, note)))
                .register();
        // Admin at level 3 may run heal and Alex at level 0 may not; permissionGatesHideAndRefuse
        // expects Alex to get an unknown-command error.
        CatoCommands_neoforge.create("heal").permissionLevel(PermissionLevel.GAMEMASTER)
                .playerArg("target").intArg("amount", true)
                .executes((src, target, amount) -> got.add(target.getGameProfile().getName() + ":" + amount))
                .register();
        // vip is gated by a requires predicate on the sender's name, independent of permission
        // level, and its list child stays reachable beneath it.
        CatoCommands_neoforge.create("mode")
                .subCommand("set", sub -> sub.stringArg("value", c -> c.suggests("creative", "survival"))
                        .executes((src, value) -> got.add("set " + value)))
                .subCommand("vip", sub -> sub.requires(s -> s.getTextName().startsWith("A")).executes(src -> got.add("vip"))
                        .subCommand("list", vip -> vip.executes(src -> got.add("vip list"))))
                .executes(src -> got.add("mode"))
                .register();
        // Either condition admits the sender: Alex passes the identity check, while Admin is
        // refused in permissionGatesHideAndRefuse, so op() does not admit him here.
        CatoCommands_neoforge.create("owner").permission(Permission_neoforge.op().or(Permission_neoforge.of(p -> p == alex)))
                .executes(src -> got.add("owner")).register();
        CatoCommands_neoforge.create("boom").executes(src -> {
            throw new IllegalStateException("kaboom");
        }).register();
        // Posting the event copies every command registered through the platform into the shared
        // dispatcher.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    static int run(ServerPlayer player, String command) throws CommandSyntaxException {
        got.clear();
        // Returns the dispatcher's result, which badInputAndFailingExecutors checks for the
        // throwing command.
        return dispatcher.execute(command, player.createCommandSourceStack());
    }

    @Test
    void typedValuesReachTheExecutorInOrder() throws Exception {
        run(alex, "give Admin 5 1 64 -2 minecraft:diamond the_nether \"two words\" the rest of it");
        assertEquals(List.of("Admin", 5, new BlockPos(1, 64, -2), Items.DIAMOND, Level.NETHER, "two words", "the rest of it"), got);
        // Alias g reaches the same executor; @s resolves to Alex, and only indices 0, 1, 3 and 4
        // are checked.
        run(alex, "g @s 1 0 0 0 stone overworld x y");
        assertEquals(List.of("Alex", 1, Items.STONE, Level.OVERWORLD), List.of(got.get(0), got.get(1), got.get(3), got.get(4)));
        assertNull(dispatcher.getRoot().getChild("dropped"));
    }

    @Test
    void optionalsSubcommandsAndSuggestions() throws Exception {
        run(admin, "heal Alex");
        assertEquals(List.of("Alex:null"), got);
        run(admin, "heal Alex 7");
        assertEquals(List.of("Alex:7"), got);
        run(alex, "mode");
        assertEquals(List.of("mode"), got);
        run(alex, "mode set creative");
        assertEquals(List.of("set creative"), got);
        run(alex, "mode vip");
        assertEquals(List.of("vip"), got);
        run(alex, "mode vip list");
        assertEquals(List.of("vip list"), got);
        // Bob has level 4 but his name does not start with A, so the requires gate refuses him.
        assertThrows(CommandSyntaxException.class, () -> run(player("Bob", 4), "mode vip"));

        CommandSourceStack source = alex.createCommandSourceStack();
        List<String> offered = dispatcher.getCompletionSuggestions(dispatcher.parse("mode set cr", source)).join()
                .getList().stream().map(Suggestion::getText).toList();
        assertEquals(List.of("creative"), offered);
        offered = dispatcher.getCompletionSuggestions(dispatcher.parse("give A", source)).join()
                .getList().stream().map(Suggestion::getText).toList();
        // Both players whose names start with A are offered, in the order they were added to the
        // player list.
        assertEquals(List.of("Alex", "Admin"), offered);
    }

    @Test
    void permissionGatesHideAndRefuse() throws Exception {
        CommandSyntaxException e = assertThrows(CommandSyntaxException.class, () -> run(alex, "heal Alex"));
        // A sender below the required level does not see the node at all, so Brigadier reports an
        // unknown command.
        assertTrue(e.getMessage().startsWith("Unknown command"));
        assertFalse(dispatcher.getCompletionSuggestions(dispatcher.parse("he", alex.createCommandSourceStack())).join()
                .getList().stream().anyMatch(s -> s.getText().equals("heal")));
        run(alex, "owner");
        assertEquals(List.of("owner"), got);
        assertThrows(CommandSyntaxException.class, () -> run(admin, "owner"));
    }

    @Test
    void badInputAndFailingExecutors() throws Exception {
        assertTrue(assertThrows(CommandSyntaxException.class, () -> run(admin, "heal Alex lots")).getMessage().contains("Expected integer"));
        assertEquals("No player was found", assertThrows(CommandSyntaxException.class, () -> run(admin, "heal Nobody")).getMessage());
        // A y of 999 is rejected with an out-of-world message before the executor runs.
        assertTrue(assertThrows(CommandSyntaxException.class, () -> run(alex, "give Alex 1 0 999 0 stone overworld a b")).getMessage().contains("out of this world"));
        assertTrue(assertThrows(CommandSyntaxException.class, () -> run(alex, "give Alex 1 0 0 0 ruby overworld a b")).getMessage().contains("Unknown item"));
        assertThrows(CommandSyntaxException.class, () -> run(alex, "give Alex 1 0 0 0 stone mars a b"));
        assertThrows(CommandSyntaxException.class, () -> run(alex, "mode set"));
        // The executor's IllegalStateException does not escape execute; the command yields a
        // result of 0 instead.
        assertEquals(0, run(alex, "boom"));
    }
}
