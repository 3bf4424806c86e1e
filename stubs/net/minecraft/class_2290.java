// Stand-in for Minecraft's ItemInput (intermediary class_2290): a parsed item.
package net.minecraft;

public record class_2290(class_6880<class_1792> item) {
    public class_1792 method_9785() {
        return item.comp_349();
    }
}
