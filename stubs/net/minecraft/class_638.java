// Stand-in for Minecraft's ClientLevel (intermediary class_638).
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> dimension) {
        super(dimension, new class_5455(), true);
    }
}
