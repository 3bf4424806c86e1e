// Stand-in for Minecraft's ItemEntity (intermediary class_1542).
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    public class_1542(class_1937 level) {
        super(level, UUID.randomUUID());
    }
}
