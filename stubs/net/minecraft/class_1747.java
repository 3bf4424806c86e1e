// Stand-in for Minecraft's BlockItem (intermediary class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block = new class_2248();

    public class_2248 method_7711() {
        return block;
    }
}
