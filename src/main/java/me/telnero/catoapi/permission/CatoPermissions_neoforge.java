/*
 * Static permission checks for a CommandSourceStack or a ServerPlayer, against a numeric level or
 * a Permission_neoforge predicate. Level overloads clamp the level to 0..4 first, so level 0
 * passes even for a null subject, while a null subject fails any higher level. Predicate overloads
 * allow when the predicate is null and deny when the subject is null.
 */
package me.telnero.catoapi.permission;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class CatoPermissions_neoforge {

    // ===== 核心权限检查方法 =====

    public static boolean hasPermission(CommandSourceStack source, int level) {
        // Clamped before the zero check, so -3 becomes 0 and returns true, and 9 becomes 4.
        int targetLevel = sanitizeLevel(level);

        // 等级 0 总是允许
        if (targetLevel == 0) {
            return true;
        }

        // 检查是否为 null
        if (source == null) {
            return false;
        }

        // 等级 1-4 需要检查权限
        return source.hasPermission(targetLevel);
    }

    public static boolean hasPermission(ServerPlayer player, int level) {
        int targetLevel = sanitizeLevel(level);

        if (targetLevel == 0) {
            return true;
        }

        // 检查是否为 null
        if (player == null) {
            return false;
        }

        return player.hasPermissions(targetLevel);
    }

    public static boolean hasPermission(CommandSourceStack source, PermissionLevel level) {
        // A null enum counts as level 0, so it allows even a null source.
        return hasPermission(source, level != null ? level.getLevel() : 0);
    }

    public static boolean hasPermission(ServerPlayer player, PermissionLevel level) {
        return hasPermission(player, level != null ? level.getLevel() : 0);
    }

    public static boolean hasPermission(CommandSourceStack source, Permission_neoforge permission) {
        // 如果没有指定权限检查器，默认允许（等同于需要等级 0）
        if (permission == null) {
            return true;
        }
        // 如果 source 为 null 但指定了权限检查器，拒绝
        if (source == null) {
            return false;
        }
        return permission.test(source);
    }

    public static boolean hasPermission(ServerPlayer player, Permission_neoforge permission) {
        // 如果没有指定权限检查器，默认允许
        if (permission == null) {
            return true;
        }
        // 如果 player 为 null 但指定了权限检查器，拒绝
        if (player == null) {
            return false;
        }
        return permission.test(player);
    }

    // ===== 权限等级验证和清理 =====

    public static int sanitizeLevel(int level) {
        // Also used by Permission_neoforge.ofLevel, which clamps once when building its check.
        return Math.max(0, Math.min(4, level));
    }
}
