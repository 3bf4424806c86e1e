/*
 * Tests the CatoUtils, CatoExtraUtils and CatoMessageUtils helpers in two forms: the _neoforge
 * classes on named server types, and the unsuffixed classes on class_ and method_ named types.
 * Each test first fills the shared server's state, such as advancements, registries, the profile
 * cache or the player list. It then asserts on the ids, names or styled text the helpers return.
 * JUnit creates a fresh instance per test method by default, so each test starts from an empty
 * server.
 */
package me.telnero.catoapi.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import org.junit.jupiter.api.Test;

class UtilsTest {
    /**
     * Holds the test's state; broadcasts write plain text to its console list, so later asserts
     * read those entries back by index.
     */
    private final MinecraftServer server = new MinecraftServer();

    @Test
    void lookupsByIdNeoForge() {
        assertSame(Items.DIAMOND, CatoUtils_neoforge.getItem("diamond"));
        // An unknown id falls back to the AIR object itself rather than null, while the bare
        // "diamond" above resolves in the minecraft namespace.
        assertSame(Items.AIR, CatoUtils_neoforge.getItem("mymod:nothing"));
        assertEquals("minecraft:the_nether", CatoUtils_neoforge.getDimId(Level.NETHER));
        // Ids come back in the order overworld, nether, end.
        assertEquals(List.of("minecraft:overworld", "minecraft:the_nether", "minecraft:the_end"),
                CatoUtils_neoforge.getDimIds(server).stream().map(Object::toString).toList());

        server.getAdvancements().add(new AdvancementHolder(ResourceLocation.parse("story/root")));
        // Registered under the bare path "story/root", so the namespaced lookup finds it; the
        // unknown "story/none" below gives null.
        assertNotNull(CatoUtils_neoforge.getAdv("minecraft:story/root", server));
        assertNull(CatoUtils_neoforge.getAdv("story/none", server));
        assertEquals(List.of(CatoResourceLocation_neoforge.of("minecraft", "story/root")), CatoUtils_neoforge.getAdvIds(server));

        ServerLevel level = server.overworld();
        Biome plains = new Biome();
        level.registryAccess().lookupOrThrow(Registries.BIOME).register(ResourceLocation.parse("plains"), plains);
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Alex"));
        // Uses the holder from the registry so the current biome carries its key; the lookup then
        // yields "minecraft:plains".
        level.biome = level.registryAccess().lookupOrThrow(Registries.BIOME).get(ResourceLocation.parse("plains")).orElseThrow();
        assertEquals("minecraft:plains", CatoUtils_neoforge.getCurrentBiomeId(player));
        // A direct holder has no registry key, so the current biome id is the empty string rather
        // than an exception.
        level.biome = Holder.direct(new Biome());
        assertEquals("", CatoUtils_neoforge.getCurrentBiomeId(player));
        // The biome list comes from the registry, not the player's current biome, so it still
        // holds only plains.
        assertEquals(List.of(CatoResourceLocation_neoforge.parse("plains")), CatoUtils_neoforge.getBiomeIds(level));

        // The mymod namespace is kept in both the single id and the first entry of the id list.
        Structure village = level.registryAccess().<Structure>lookupOrThrow(Registries.STRUCTURE).register(ResourceLocation.parse("mymod:village"), new Structure());
        assertEquals("mymod:village", CatoUtils_neoforge.getStructureId(village, level));
        assertEquals("mymod:village", CatoUtils_neoforge.getStructureIds(level).iterator().next().toString());

        UUID known = UUID.randomUUID();
        UUID unknown = UUID.randomUUID();
        server.getProfileCache().add(new GameProfile(known, "Alex"));
        assertEquals("Alex", CatoUtils_neoforge.getPlayerName(known, server));
        // A UUID missing from the profile cache falls back to the UUID's own string form.
        assertEquals(unknown.toString(), CatoUtils_neoforge.getPlayerName(unknown, server));
    }

    @Test
    void lookupsByIdFabric() {
        // Unknown ids resolve to the very object class_1802.field_8162, as assertSame checks
        // identity.
        assertSame(class_1802.field_8162, CatoUtils.getItem("unknown_item"));
        assertEquals(List.of("minecraft:overworld", "minecraft:the_nether", "minecraft:the_end"),
                CatoUtils.getDimIds(server).stream().map(CatoResourceLocation::toString).toList());
        UUID id = UUID.randomUUID();
        // Puts Steve into the cache returned by method_3793, which getPlayerName then reads.
        server.method_3793().add(new GameProfile(id, "Steve"));
        assertEquals("Steve", CatoUtils.getPlayerName(id, server));
        // A space and capital letters make the id unparseable, and the constructor throws.
        assertThrows(RuntimeException.class, () -> new CatoResourceLocation("Bad Id"));
    }

    @Test
    void itemIdsPreferNexoKeys() {
        // Null and empty stacks both give "" instead of failing.
        assertEquals("", CatoExtraUtils_neoforge.getItemId(null));
        assertEquals("", CatoExtraUtils_neoforge.getItemId(ItemStack.EMPTY));
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD, 1);
        // Without custom data the plain registry id is returned.
        assertEquals("minecraft:diamond_sword", CatoExtraUtils_neoforge.getItemId(sword));

        CompoundTag bukkit = new CompoundTag();
        bukkit.putString("nexo:id", "ruby_sword");
        CompoundTag root = new CompoundTag();
        root.put("PublicBukkitValues", bukkit);
        root.putString("nexo:id", "ignored");
        sword.set(DataComponents.CUSTOM_DATA, CustomData.of(root));
        // The value under PublicBukkitValues wins over the root-level "ignored" and gains the
        // "nexo:" prefix: "ruby_sword" becomes "nexo:ruby_sword".
        assertEquals("nexo:ruby_sword", CatoExtraUtils_neoforge.getItemId(sword));

        CompoundTag rootOnly = new CompoundTag();
        rootOnly.put("PublicBukkitValues", new CompoundTag());
        rootOnly.putString("nexo:item", "nexo:gem");
        sword.set(DataComponents.CUSTOM_DATA, CustomData.of(rootOnly));
        // With an empty PublicBukkitValues, the root "nexo:item" is used; it already starts with
        // "nexo:", so it is not prefixed twice.
        assertEquals("nexo:gem", CatoExtraUtils_neoforge.getItemId(sword));

        class_2487 tag = new class_2487();
        // An empty "nexo:id" is skipped, so "nexo:item" = "blade" is used and prefixed to
        // "nexo:blade".
        tag.method_10582("nexo:id", "");
        tag.method_10582("nexo:item", "blade");
        class_1799 stack = new class_1799(class_1802.field_8477, 1);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        assertEquals("nexo:blade", CatoExtraUtils.getItemId(stack));
        assertEquals("minecraft:diamond", CatoExtraUtils.getItemId(new class_1799(class_1802.field_8477, 1)));
    }

    @Test
    void colourCodesBecomeStyledText() {
        // Trace: "a" keeps the default white; "&#2CB67D" colours "b"; "&l" adds bold to "c" and
        // keeps the hex colour; "&r" resets "d" to white, not bold; "&z" prints its "&" alone;
        // "&e" turns later text yellow.
        Component text = CatoMessageUtils_neoforge.parseColoredText("a&#2CB67Db&lc&rd&zq&e&");
        List<Component> parts = text.getSiblings();
        assertEquals("abcd&zq&", text.getString());
        // Text before any code carries white, 0xFFFFFF, not an empty colour.
        assertEquals(0xFFFFFF, parts.get(0).getStyle().getColor().getValue());
        assertEquals(0x2CB67D, parts.get(1).getStyle().getColor().getValue());
        assertTrue(parts.get(2).getStyle().isBold());
        assertEquals(0x2CB67D, parts.get(2).getStyle().getColor().getValue());
        assertFalse(parts.get(3).getStyle().isBold());
        assertEquals(0xFFFFFF, parts.get(3).getStyle().getColor().getValue());
        // "&z" is no code: the "&" is printed alone and "zq" follows
        assertEquals("&", parts.get(4).getString());
        // After "&e" the final "&" has no code letter, so it is printed literally as the last,
        // yellow part.
        assertEquals(ChatFormatting.YELLOW.getColor(), parts.get(parts.size() - 1).getStyle().getColor().getValue());
        // a short hex tail is not a colour
        assertEquals("&#12x", CatoMessageUtils_neoforge.parseColoredText("&#12x").getString());
        // After "&l&c", the first part already carries &c's red, 0xFF5555.
        assertEquals("bold red", CatoMessageUtils.parseColoredText("&l&cbold red").getString());
        assertEquals(0xFF5555, CatoMessageUtils.parseColoredText("&l&cbold red").method_10855().get(0).method_10866().method_10973().method_27716());
        // Hex codes, letter codes and "&r" are all removed, and the upper-case "&L" counts as a
        // code.
        assertEquals("Hi there", CatoMessageUtils.stripColors("&#ABCDEFHi &Lthere&r"));
    }

    @Test
    void broadcastReachesConsoleAndEveryPlayer() {
        ServerPlayer a = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "A"));
        ServerPlayer b = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "B"));
        // Adds players straight into the list from getPlayers, which the broadcast then walks.
        server.getPlayerList().getPlayers().addAll(List.of(a, b));
        // The prefix and message are parsed as one text, so the console gets the plain "[Info]
        // hello".
        CatoMessageUtils_neoforge.sendBroadcastMessage(server, "&a[Info] ", "&lhello");
        assertEquals(List.of("[Info] hello"), server.console);
        assertEquals("[Info] hello", a.received.get(0).getString());
        // Only "hello" is bold, and it sits at sibling 1 after the green prefix.
        assertTrue(b.received.get(0).getSiblings().get(1).getStyle().isBold());

        class_3222 steve = new class_3222(server, server.method_30002(), new GameProfile(UUID.randomUUID(), "Steve"));
        server.method_3760().method_14571().add(steve);
        // The console entry is at index 1 because the first broadcast in this test already wrote
        // index 0.
        CatoMessageUtils.sendBroadcastMessage(server, "&chi");
        assertEquals("hi", server.console.get(1));
        assertEquals("hi", steve.received.get(0).getString());
    }
}
