/*
 * Static permission checks for a class_2168 source or a class_3222 player, against a numeric level
 * or a Permission predicate. Level overloads clamp the level to 0..4 first, so level 0 passes even
 * for a null subject, while a null subject fails any higher level. Predicate overloads allow when
 * the predicate is null and deny when the subject is null.
 */
package me.telnero.catoapi.permission;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class CatoPermissions {

    // ===== 核心权限检查方法 =====

    public static boolean hasPermission(class_2168 source, int level) {
        // Clamping comes before the zero check, so -3 becomes 0 and returns true.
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
        return source.method_9259(targetLevel);
    }

    public static boolean hasPermission(class_3222 player, int level) {
        int targetLevel = sanitizeLevel(level);

        if (targetLevel == 0) {
            return true;
        }

        // 检查是否为 null
        if (player == null) {
            return false;
        }

        return player.method_64475(targetLevel);
    }

    public static boolean hasPermission(class_2168 source, PermissionLevel level) {
        // A null enum counts as level 0 and always allows.
        return hasPermission(source, level != null ? level.getLevel() : 0);
    }

    public static boolean hasPermission(class_3222 player, PermissionLevel level) {
        return hasPermission(player, level != null ? level.getLevel() : 0);
    }

    public static boolean hasPermission(class_2168 source, Permission permission) {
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

    public static boolean hasPermission(class_3222 player, Permission permission) {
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
        // Example: 7 gives min(4, 7) = 4, then max(0, 4) = 4; -2 gives max(0, -2) = 0.
        return Math.max(0, Math.min(4, level));
    }
}
