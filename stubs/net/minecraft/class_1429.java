// Stand-in for Minecraft's Animal (intermediary class_1429).
package net.minecraft;

import java.util.UUID;

public class class_1429 extends class_1309 {
    public class_1429(class_1937 level, UUID uuid) {
        super(level, uuid);
    }
}
