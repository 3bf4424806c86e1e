/*
 * Builds a Fabric server command with a permission level, nested subcommands and six typed
 * arguments, registers it through the Fabric callback, and checks resolved values, the omitted
 * optional, subcommand routing and permission refusal.
 */
package me.telnero.catoapi.command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import me.telnero.catoapi.fabric.command.FabricCommandPlatform;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class CatoCommandsFabricTest {
    @Test
    void typedChainRunsOnTheFabricDispatcher() throws Exception {
        MinecraftServer server = new MinecraftServer();
        class_3222 steve = new class_3222(server, server.method_30002(), new GameProfile(UUID.randomUUID(), "Steve"));
        // Level 2 meets permissionLevel(2); the last assertion drops it to 1 to see the refusal.
        steve.permissionLevel = 2;
        // Adding the player to the server list lets the player argument resolve the name Steve.
        server.method_3760().method_14571().add(steve);
        List<Object> got = new ArrayList<>();
        CatoCommands.setPlatform(new FabricCommandPlatform());
        CatoCommands.create("warp").permissionLevel(2)
                .subCommand("list", sub -> sub.subCommand("all", all -> all.executes(src -> got.add("all"))))
                .playerArg("who").blockPosArg("pos").itemArg("item").levelArg("dim").idArg("tag").intArg("times", true)
                .executes((src, who, pos, item, dim, tag, times) ->
                        got.addAll(List.of(who.method_7334().getName(), pos, item.method_9785(), dim.method_27983(), tag, String.valueOf(times))))
                .register();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);

        // Each token maps in order: Steve, block position 1 2 3, diamond, the_end, mymod:spot and
        // 4, and the int is stored as its string.
        dispatcher.execute("warp Steve 1 2 3 diamond the_end mymod:spot 4", steve.method_64396());
        assertEquals(List.of("Steve", new class_2338(1, 2, 3), class_1802.field_8477, class_1937.field_25181, class_2960.method_60654("mymod:spot"), "4"), got);
        got.clear();
        // got was cleared, so index 5 is times; omitting it yields "null".
        dispatcher.execute("warp @s 0 0 0 stone overworld a", steve.method_64396());
        assertEquals("null", got.get(5));
        // got is not cleared here, so "all" lands after the six values, at index 6.
        dispatcher.execute("warp list all", steve.method_64396());
        assertEquals("all", got.get(6));
        steve.permissionLevel = 1;
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("warp Steve 0 0 0 stone overworld a", steve.method_64396()));
    }
}
