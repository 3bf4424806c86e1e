// Stand-in for Minecraft's Block (intermediary class_2248).
package net.minecraft;

public class class_2248 {
    /**
     * The state a placement would put down; this stand-in block has one state.
     */
    public class_2680 method_9605(class_1750 context) {
        return new class_2680();
    }
}
