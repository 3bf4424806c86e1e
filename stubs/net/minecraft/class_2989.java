// Stand-in for Minecraft's ServerAdvancementManager (intermediary class_2989): the loaded advancements by id.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    /**
     * Minecraft's manager has no such method; it fills itself from loaded data packs.
     */
    public void add(class_8779 holder) {
        advancements.put(holder.comp_1919(), holder);
    }

    public class_8779 method_12896(class_2960 comp_1919) {
        return advancements.get(comp_1919);
    }

    public Collection<class_8779> method_12893() {
        return advancements.values();
    }
}
