/*
 * Permission predicate over class_2168 sources, with combinators and factories. A class_3222 is
 * tested by turning it into a source through method_64396, and a null player fails. and, or and
 * negate return new lambdas that run the underlying checks each time they are tested. Level
 * factories clamp once when built and defer to CatoPermissions.hasPermission.
 */
package me.telnero.catoapi.permission;

import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

@FunctionalInterface
public interface Permission {

    //检查对象是否满足权限要求
    boolean test(class_2168 source);

    //检查玩家是否满足权限要求
    default boolean test(class_3222 player) {
        if (player == null) {
            return false;
        }
        return this.test(player.method_64396());
    }

    //权限组合 - 与（AND）
    default Permission and(Permission other) {
        // Short-circuits: other is skipped when this check fails, and a null other makes the
        // result always deny.
        return source -> this.test(source) && other != null && other.test(source);
    }

    //权限组合 - 或（OR）
    default Permission or(Permission other) {
        return source -> this.test(source) || (other != null && other.test(source));
    }

    //权限取反（NOT）
    default Permission negate() {
        // Inverts every case, so negating an ofSource permission allows a null source.
        return source -> !this.test(source);
    }

    //始终允许
    static Permission all() {
        return source -> true;
    }

    //按权限等级创建权限
    static Permission ofLevel(int level) {
        int sanitizedLevel = CatoPermissions.sanitizeLevel(level);
        return source -> CatoPermissions.hasPermission(source, sanitizedLevel);
    }

    //按权限等级枚举创建权限
    static Permission ofLevel(PermissionLevel level) {
        return ofLevel(level != null ? level.getLevel() : 0);
    }

    //仅玩家可执行的权限
    static Permission of(Predicate<class_3222> predicate) {
        return source -> {
            if (source == null) {
                return false;
            }
            // Only a source whose entity is a class_3222 reaches the predicate; a null entity or
            // any other type denies.
            class_1297 entity = source.method_9228();
            if (!(entity instanceof class_3222 player)) {
                return false;
            }
            return predicate.test(player);
        };
    }

    /**
     * 按命令来源条件创建权限
     */
    static Permission ofSource(Predicate<class_2168> predicate) {
        // A null source denies before the predicate is called.
        return source -> source != null && predicate.test(source);
    }

    //协管员
    static Permission moderator() {
        return ofLevel(PermissionLevel.MODERATOR);
    }

    //游戏管理员
    static Permission gamemaster() {
        return ofLevel(PermissionLevel.GAMEMASTER);
    }

    //管理员
    static Permission admin() {
        return ofLevel(PermissionLevel.ADMIN);
    }

    //服务器所有者
    static Permission op() {
        return ofLevel(PermissionLevel.OWNER);
    }
}
