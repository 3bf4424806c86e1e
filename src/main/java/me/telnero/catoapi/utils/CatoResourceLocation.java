/*
 * Wraps one class_2960 value, built from a namespace and path, from a single id string, or from an
 * existing value, and exposes its namespace, path and string form. equals and hashCode delegate to
 * the wrapped value, so wrappers of equal ids match in sets and maps.
 */
package me.telnero.catoapi.utils;

import java.util.Objects;

public class CatoResourceLocation {

    /**
     * Only the wrapping constructor can leave this null; of(class_2960) returns null for a null
     * argument instead. getNamespace, getPath and toString need it non-null.
     */
    private final net.minecraft.class_2960 res;

    public CatoResourceLocation(String namespace, String path) {
        this.res = net.minecraft.class_2960.method_60655(namespace, path);
    }

    public CatoResourceLocation(String id) {
        this.res = net.minecraft.class_2960.method_60654(id);
    }

    public CatoResourceLocation(net.minecraft.class_2960 res) {
        this.res = res;
    }

    public static CatoResourceLocation of(String namespace, String path) {
        return new CatoResourceLocation(namespace, path);
    }

    public static CatoResourceLocation of(String id) {
        return new CatoResourceLocation(id);
    }

    /**
     * Same as of(String); both run the single-string constructor.
     */
    public static CatoResourceLocation parse(String id) {
        return new CatoResourceLocation(id);
    }

    public static CatoResourceLocation of(net.minecraft.class_2960 res) {
        return res == null ? null : new CatoResourceLocation(res);
    }

    public net.minecraft.class_2960 getId() {
        return this.res;
    }

    public String getNamespace() {
        return this.res.method_12836();
    }

    public String getPath() {
        return this.res.method_12832();
    }

    @Override
    public String toString() {
        return this.res.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means an instance of a subclass never equals a plain
        // CatoResourceLocation.
        if (o == null || getClass() != o.getClass()) return false;
        CatoResourceLocation that = (CatoResourceLocation) o;
        return Objects.equals(this.res, that.res);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.res);
    }
}
