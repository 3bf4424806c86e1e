/*
 * Checks the permission helpers for two player types. CatoPermissions_neoforge and
 * Permission_neoforge are tested with ServerPlayer and CommandSourceStack, while CatoPermissions
 * and Permission are tested with class_3222. The tests cover how required levels are clamped, what
 * happens with null subjects and null requirements, and how the predicate factories and
 * combinators behave. Each helper builds a fresh player and sets its permissionLevel field
 * directly.
 */
package me.telnero.catoapi.permission;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.class_3222;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class PermissionsTest {
    private final MinecraftServer server = new MinecraftServer();

    private ServerPlayer player(String name, int level) {
        ServerPlayer p = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), name));
        p.permissionLevel = level;
        return p;
    }

    private class_3222 fabricPlayer(int level) {
        class_3222 p = new class_3222(server, server.method_30002(), new GameProfile(UUID.randomUUID(), "Steve"));
        p.permissionLevel = level;
        return p;
    }

    @Test
    void levelsAreClampedAndNullSubjectsDenied() {
        CommandSourceStack mod = player("Mod", 1).createCommandSourceStack();
        // A level-1 source passes level 1 but fails level 2.
        assertTrue(CatoPermissions_neoforge.hasPermission(mod, 1));
        assertFalse(CatoPermissions_neoforge.hasPermission(mod, 2));
        // negative clamps to 0 and passes even for null; 9 clamps to 4
        assertTrue(CatoPermissions_neoforge.hasPermission((CommandSourceStack) null, -3));
        assertFalse(CatoPermissions_neoforge.hasPermission((CommandSourceStack) null, 1));
        // A null player fails a MODERATOR requirement.
        assertFalse(CatoPermissions_neoforge.hasPermission((ServerPlayer) null, PermissionLevel.MODERATOR));
        assertTrue(CatoPermissions_neoforge.hasPermission(player("Owner", 4), 9));
        assertFalse(CatoPermissions_neoforge.hasPermission(player("Admin", 3), 9));
        // A null PermissionLevel requirement grants even a level-0 player.
        assertTrue(CatoPermissions_neoforge.hasPermission(player("Guest", 0), (PermissionLevel) null));
        // A null player with a null requirement passes, but a null source fails all(), so all()
        // still denies null subjects.
        assertTrue(CatoPermissions_neoforge.hasPermission((ServerPlayer) null, (Permission_neoforge) null));
        assertFalse(CatoPermissions_neoforge.hasPermission((CommandSourceStack) null, Permission_neoforge.all()));

        assertTrue(CatoPermissions.hasPermission(fabricPlayer(2), PermissionLevel.GAMEMASTER));
        // The class_3222 player of level 2 is turned into a source by method_64396 and fails level
        // 3.
        assertFalse(CatoPermissions.hasPermission(fabricPlayer(2).method_64396(), 3));
        assertFalse(CatoPermissions.hasPermission((class_3222) null, Permission.all()));
    }

    @Test
    void factoriesAndCombinators() {
        ServerPlayer admin = player("Admin", 3);
        ServerPlayer guest = player("Guest", 0);
        assertTrue(Permission_neoforge.admin().test(admin));
        // op() fails at level 3 while admin() passes at that level.
        assertFalse(Permission_neoforge.op().test(admin));
        assertTrue(Permission_neoforge.moderator().and(Permission_neoforge.gamemaster()).test(admin));
        // Combining with a null permission through and denies.
        assertFalse(Permission_neoforge.moderator().and(null).test(admin));
        // or passes when either side passes; here the name check matches even though the guest is
        // not op.
        assertTrue(Permission_neoforge.op().or(Permission_neoforge.of(p -> p.getGameProfile().getName().equals("Guest"))).test(guest));
        assertFalse(Permission_neoforge.moderator().test(guest));
        assertTrue(Permission_neoforge.moderator().negate().test(guest));
        // ofLevel(9) is clamped and fails for a null source, so its negation passes.
        assertTrue(Permission_neoforge.ofLevel(9).negate().test((CommandSourceStack) null));
        // a source without a player entity never reaches the predicate
        CommandSourceStack console = new CommandSourceStack(server, server.overworld(), null, null, 4, "Server");
        assertFalse(Permission_neoforge.of(p -> true).test(console));
        // ofSource tests the source itself, so the console source with level 4 passes.
        assertTrue(Permission_neoforge.ofSource(s -> s.hasPermission(4)).test(console));
        // Even an always-true source predicate fails for a null source.
        assertFalse(Permission_neoforge.ofSource(s -> true).test((CommandSourceStack) null));

        assertTrue(Permission.gamemaster().test(fabricPlayer(2)));
        assertFalse(Permission.ofLevel(PermissionLevel.ADMIN).test(fabricPlayer(2)));
        assertTrue(Permission.of(p -> p.permissionLevel == 1).or(Permission.op()).test(fabricPlayer(1)));
        // all() passes a level-4 player, so its negation fails.
        assertFalse(Permission.all().negate().test(fabricPlayer(4)));
    }
}
