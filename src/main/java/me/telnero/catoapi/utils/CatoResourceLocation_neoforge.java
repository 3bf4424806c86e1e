/*
 * Wraps a ResourceLocation created from a namespace and path, parsed from one string, or passed in
 * directly. Its namespace, path and string form come from the wrapped value, and equality and
 * hashing follow that value, so two wrappers of the same id are interchangeable as map keys.
 */
package me.telnero.catoapi.utils;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class CatoResourceLocation_neoforge {

    /**
     * The ResourceLocation constructor accepts null, leaving getNamespace, getPath and toString
     * unusable; of(ResourceLocation) avoids that by returning null.
     */
    private final ResourceLocation res;

    public CatoResourceLocation_neoforge(String namespace, String path) {
        this.res = ResourceLocation.fromNamespaceAndPath(namespace, path);
    }

    public CatoResourceLocation_neoforge(String id) {
        // parse expects "namespace:path"; with no colon the namespace defaults to minecraft, so
        // "stone" becomes minecraft:stone, and malformed ids throw.
        this.res = ResourceLocation.parse(id);
    }

    public CatoResourceLocation_neoforge(ResourceLocation res) {
        this.res = res;
    }

    public static CatoResourceLocation_neoforge of(String namespace, String path) {
        return new CatoResourceLocation_neoforge(namespace, path);
    }

    public static CatoResourceLocation_neoforge of(String id) {
        return new CatoResourceLocation_neoforge(id);
    }

    public static CatoResourceLocation_neoforge parse(String id) {
        return new CatoResourceLocation_neoforge(id);
    }

    public static CatoResourceLocation_neoforge of(ResourceLocation res) {
        return res == null ? null : new CatoResourceLocation_neoforge(res);
    }

    public ResourceLocation getId() {
        return this.res;
    }

    public String getNamespace() {
        return this.res.getNamespace();
    }

    public String getPath() {
        return this.res.getPath();
    }

    @Override
    public String toString() {
        return this.res.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // getClass comparison keeps subclasses from ever comparing equal to this type.
        CatoResourceLocation_neoforge that = (CatoResourceLocation_neoforge) o;
        return Objects.equals(this.res, that.res);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.res);
    }
}
