// Stand-in for Minecraft's ResourceLocation (intermediary class_2960): a "namespace:path" id, default namespace "minecraft".
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Unlike Minecraft's ResourceLocation, this stub does not implement Comparable, so ids have no
 * natural sort order.
 */
public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]+")) {
            throw new class_151("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        }
        if (!path.matches("[a-z0-9/._-]*")) {
            throw new class_151("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    /**
     * Splits at the first colon; no colon or an empty namespace means "minecraft".
     */
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        if (colon < 0) return method_60656(id);
        String namespace = id.substring(0, colon);
        return new class_2960(namespace.isEmpty() ? "minecraft" : namespace, id.substring(colon + 1));
    }

    /**
     * Reads an id from a command; a malformed one is a syntax error.
     */
    public static class_2960 method_12835(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && "abcdefghijklmnopqrstuvwxyz0123456789_.-:/".indexOf(reader.peek()) >= 0) reader.skip();
        try {
            return method_60654(reader.getString().substring(start, reader.getCursor()));
        } catch (class_151 e) {
            reader.setCursor(start);
            throw reader.error("Invalid ID");
        }
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }
}
