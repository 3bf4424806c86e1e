// Stand-in for Minecraft's TamableAnimal (intermediary class_1321).
package net.minecraft;

import java.util.UUID;

public class class_1321 extends class_1429 {
    public class_1321(class_1937 level, UUID uuid) {
        super(level, uuid);
    }
}
