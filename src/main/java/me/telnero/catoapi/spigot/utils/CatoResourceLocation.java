/*
 * Validated two-part identifier: the constructors check both parts against lowercase character
 * sets and throw IllegalArgumentException on failure, the one-string form splits at the first
 * colon, and toString rebuilds the joined form.
 */
package me.telnero.catoapi.spigot.utils;

import java.util.Objects;

/**
 * A "namespace:path" id without Minecraft types; an id without a colon is in the "minecraft"
 * namespace. Equality and hashing follow the id, so instances work as map keys.
 */
public class CatoResourceLocation {

    private final String namespace;
    private final String path;

    public CatoResourceLocation(String namespace, String path) {
        // Namespace must be non-empty, path may be empty, and only the path allows '/'; a null
        // part throws NullPointerException from matches.
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]*")) {
            throw new IllegalArgumentException("Invalid id: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public CatoResourceLocation(String id) {
        // indexOf > 0 also sends a leading colon to the default namespace: ":stone" and "stone"
        // both give minecraft:stone, since an indexOf of -1 plus one is 0; "a:b:c" gives path
        // "b:c", which the path check rejects.
        this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static CatoResourceLocation of(String namespace, String path) {
        return new CatoResourceLocation(namespace, path);
    }

    public static CatoResourceLocation of(String id) {
        return new CatoResourceLocation(id);
    }

    public static CatoResourceLocation parse(String id) {
        return new CatoResourceLocation(id);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CatoResourceLocation that && namespace.equals(that.namespace) && path.equals(that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }
}
