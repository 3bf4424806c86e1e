/*
 * Permission predicate over CommandSourceStack sources, with combinators and factories. A
 * ServerPlayer is tested by building a source with createCommandSourceStack, and a null player
 * fails. and, or and negate return new lambdas that run the underlying checks each time they are
 * tested. Level factories clamp once when built and defer to
 * CatoPermissions_neoforge.hasPermission.
 */
package me.telnero.catoapi.permission;

import java.util.function.Predicate;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface Permission_neoforge {

    boolean test(CommandSourceStack source);

    //检查玩家是否满足权限要求
    default boolean test(ServerPlayer player) {
        if (player == null) {
            return false;
        }
        return this.test(player.createCommandSourceStack());
    }

    //权限组合 - 与（AND）
    default Permission_neoforge and(Permission_neoforge other) {
        // Short-circuits: other is skipped when this check fails, and a null other makes the
        // result always deny.
        return source -> this.test(source) && other != null && other.test(source);
    }

    //权限组合 - 或（OR）
    default Permission_neoforge or(Permission_neoforge other) {
        // A null other leaves only this check.
        return source -> this.test(source) || (other != null && other.test(source));
    }

    //权限取反（NOT）
    default Permission_neoforge negate() {
        return source -> !this.test(source);
    }

    //始终允许
    static Permission_neoforge all() {
        return source -> true;
    }

    //按权限等级创建权限
    static Permission_neoforge ofLevel(int level) {
        int sanitizedLevel = CatoPermissions_neoforge.sanitizeLevel(level);
        return source -> CatoPermissions_neoforge.hasPermission(source, sanitizedLevel);
    }

    //按权限等级枚举创建权限
    static Permission_neoforge ofLevel(PermissionLevel level) {
        // A null enum becomes level 0, which allows every source, even null.
        return ofLevel(level != null ? level.getLevel() : 0);
    }

    //仅玩家可执行的权限
    static Permission_neoforge of(Predicate<ServerPlayer> predicate) {
        return source -> {
            if (source == null) {
                return false;
            }
            Entity entity = source.getEntity();
            // Only a source whose entity is a ServerPlayer reaches the predicate; a null entity or
            // any other entity type denies.
            if (!(entity instanceof ServerPlayer player)) {
                return false;
            }
            return predicate.test(player);
        };
    }

    /**
     * 按命令来源条件创建权限
     */
    static Permission_neoforge ofSource(Predicate<CommandSourceStack> predicate) {
        return source -> source != null && predicate.test(source);
    }

    //协管员
    static Permission_neoforge moderator() {
        return ofLevel(PermissionLevel.MODERATOR);
    }

    //游戏管理员
    static Permission_neoforge gamemaster() {
        return ofLevel(PermissionLevel.GAMEMASTER);
    }

    //管理员
    static Permission_neoforge admin() {
        return ofLevel(PermissionLevel.ADMIN);
    }

    //服务器所有者
    static Permission_neoforge op() {
        return ofLevel(PermissionLevel.OWNER);
    }
}
