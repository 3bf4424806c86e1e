// Stand-in for Minecraft's CommandBuildContext (intermediary class_7157): the registries argument parsers look ids up in.
package net.minecraft;

public class class_7157 {
    private final class_5455 registries;

    private class_7157(class_5455 registries) {
        this.registries = registries;
    }

    public static class_7157 method_46722(class_5455 registries, class_7699 flags) {
        return new class_7157(registries);
    }

    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        return registries.method_30530(key);
    }
}
