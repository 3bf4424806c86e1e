// Stand-in for Minecraft's CustomData (intermediary class_9279): a tag stored on an item stack.
package net.minecraft;

public final class class_9279 {
    private final class_2487 tag;

    private class_9279(class_2487 tag) {
        this.tag = tag.method_10553();
    }

    public static class_9279 method_57456(class_2487 tag) {
        return new class_9279(tag);
    }

    public class_2487 method_57461() {
        return tag.method_10553();
    }
}
