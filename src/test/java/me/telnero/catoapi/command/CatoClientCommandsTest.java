/*
 * Registers client-side commands through the NeoForge and Fabric client platforms, fires each
 * loader's registration hook into a fresh Brigadier dispatcher, and runs commands with a source
 * tied to a local player, recording executor results in a list.
 */
package me.telnero.catoapi.command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import me.telnero.catoapi.fabric.command.FabricClientCommandPlatform;
import me.telnero.catoapi.neoforge.command.NeoForgeClientCommandPlatform;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

class CatoClientCommandsTest {
    @Test
    void neoForgeClientCommandsRunWithTheLocalPlayer() throws Exception {
        List<Object> got = new ArrayList<>();
        LocalPlayer me = new LocalPlayer(new ClientLevel(Level.OVERWORLD), new GameProfile(UUID.randomUUID(), "Me"));
        // The platform is set before create: CatoCommandsNeoForgeTest shows a command registered
        // before setPlatform never reaches the dispatcher.
        CatoClientCommands_neoforge.setPlatform(new NeoForgeClientCommandPlatform());
        // Subcommand literals and the argument chain sit side by side under note; "clear" matches
        // the literal rather than being read as a topic.
        CatoClientCommands_neoforge.create("note")
                .subCommand("clear", sub -> sub.executes(src -> got.add("clear " + src.getPlayer().getGameProfile().getName()))
                        .subCommand("all", all -> all.executes(src -> got.add("clear all"))))
                .wordStringArg("topic").intArg("priority", true)
                .executes((src, topic, priority) -> got.addAll(List.of(src.getPlayer() == me, topic, String.valueOf(priority))))
                .register();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Posting the event is what copies the registered commands into this dispatcher.
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        CommandSourceStack source = new CommandSourceStack(null, null, null, me, 0, "Me");

        dispatcher.execute("note work 3", source);
        dispatcher.execute("note home", source);
        dispatcher.execute("note clear", source);
        dispatcher.execute("note clear all", source);
        // Trace: "note work 3" adds true, "work", "3"; "note home" omits priority, so
        // String.valueOf(null) gives "null"; the clear branches add their own strings.
        assertEquals(List.of(true, "work", "3", true, "home", "null", "clear Me", "clear all"), got);
        // "soon" fails the optional integer argument, so the input is rejected rather than treated
        // as omitted.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("note work soon", source));
    }

    @Test
    void fabricClientCommandsRunWithTheLocalPlayer() throws Exception {
        List<Object> got = new ArrayList<>();
        class_310 client = new class_310();
        class_746 me = new class_746(new class_638(class_1937.field_25179), new GameProfile(UUID.randomUUID(), "Me"));
        CatoClientCommands.setPlatform(new FabricClientCommandPlatform());
        // mem has only a nested clear subcommand and no executor of its own, so "calc mem" alone
        // cannot run.
        CatoClientCommands.create("calc").subCommand("mem", mem -> mem.subCommand("clear", clear -> clear.executes(src -> got.add("cleared"))))
                .doubleArg("a").doubleArg("b")
                .executes((src, a, b) -> got.add(src.getPlayer().method_7334().getName() + " " + (a + b)))
                .register();
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Invoking the event with this dispatcher fills it with the commands registered above.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        // Only getClient and getPlayer are overridden; the executors here read only getPlayer.
        FabricClientCommandSource source = new FabricClientCommandSource() {
            public class_310 getClient() {
                return client;
            }

            public class_746 getPlayer() {
                return me;
            }
        };
        // 1.5 + 2 = 3.5, so the recorded string is "Me 3.5".
        dispatcher.execute("calc 1.5 2", source);
        dispatcher.execute("calc mem clear", source);
        assertEquals(List.of("Me 3.5", "cleared"), got);
        // b is required, so a single number leaves the command incomplete and the dispatcher
        // throws.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("calc 1", source));
    }
}
