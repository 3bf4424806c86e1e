// Stand-in for Minecraft's LightningBolt (intermediary class_1538).
package net.minecraft;

import java.util.UUID;

public class class_1538 extends class_1297 {
    public class_1538(class_1937 level) {
        super(level, UUID.randomUUID());
    }
}
