// Stand-in for Minecraft's ItemInput (intermediary class_2290): a parsed item.
package net.minecraft;

public record class_2290(class_6880<class_1792> item) {
    public class_1792 method_9785() {
        return item.comp_349();
    }

    public class_1799 method_9781(int count, boolean checkSize) {
        return new class_1799(method_9785(), count);
    }
}
