/*
 * Produces a string id for a stack. A Nexo id stored in the stack's custom data wins; otherwise
 * the item's registry key is used; a null or empty stack gives "". getItemId hands the component's
 * tag to extractNexoId, which searches the PublicBukkitValues compound before the root tag, trying
 * nexo:id and then nexo:item in each. getCompoundTag and getStringTag turn an absent key into
 * null, so every step can fall through to the next.
 */
package me.telnero.catoapi.utils;

public class CatoExtraUtils {

    public static String getItemId(net.minecraft.class_1799 stack) {
        if (stack == null || stack.method_7960()) return "";
        
        // Verificamos si es un item Nexo
        try {
            net.minecraft.class_9279 customData = stack.method_57824(net.minecraft.class_9334.field_49628);
            if (customData != null) {
                net.minecraft.class_2487 tag = customData.method_57461();
                String nexoId = extractNexoId(tag);
                if (nexoId != null) {
                    return nexoId;
                }
            }
        } catch (Throwable t) {
            // Si falla el acceso al componente o los métodos no existen en esta versión, ignoramos y seguimos con vanilla
        }
        
        // Fallback a vanilla si no es Nexo
        CatoResourceLocation loc = new CatoResourceLocation(net.minecraft.class_7923.field_41178.method_10221(stack.method_7909()));
        // A null key yields "" instead of the text "null".
        return loc.getId() != null ? loc.getId().toString() : "";
    }

    /**
     * Returns the first non-empty value of four lookups, normalised to carry the nexo: prefix. For
     * example, "ruby_sword" becomes "nexo:ruby_sword", while "nexo:ruby_sword" is kept as is; null
     * means no lookup matched.
     */
    private static String extractNexoId(net.minecraft.class_2487 tag) {
        if (tag == null) return null;
        
        // Buscamos en PublicBukkitValues
        net.minecraft.class_2487 bukkitValues = getCompoundTag(tag, "PublicBukkitValues");
        if (bukkitValues != null) {
            String id = getStringTag(bukkitValues, "nexo:id");
            if (id != null && !id.isEmpty()) {
                return id.startsWith("nexo:") ? id : "nexo:" + id;
            }
            String item = getStringTag(bukkitValues, "nexo:item");
            if (item != null && !item.isEmpty()) {
                return item.startsWith("nexo:") ? item : "nexo:" + item;
            }
        }
        
        // Buscamos directamente en el root del tag (nexo:id)
        String id = getStringTag(tag, "nexo:id");
        if (id != null && !id.isEmpty()) {
            return id.startsWith("nexo:") ? id : "nexo:" + id;
        }
        
        String item = getStringTag(tag, "nexo:item");
        if (item != null && !item.isEmpty()) {
            return item.startsWith("nexo:") ? item : "nexo:" + item;
        }
        
        return null;
    }

    /**
     * Presence is checked first so an absent key reads as null, the not-found signal extractNexoId
     * tests for.
     */
    private static net.minecraft.class_2487 getCompoundTag(net.minecraft.class_2487 tag, String key) {
        if (tag.method_10545(key)) {
            return tag.method_10562(key);
        }
        return null;
    }

    private static String getStringTag(net.minecraft.class_2487 tag, String key) {
        if (tag.method_10545(key)) {
            return tag.method_10558(key);
        }
        return null;
    }

}
