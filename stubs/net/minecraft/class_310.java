// Stand-in for Minecraft's Minecraft client (intermediary class_310): the one client instance and its window.
package net.minecraft;

public class class_310 implements java.util.concurrent.Executor {
    private static class_310 instance;

    private final class_1041 window = new class_1041(427, 240);
    public class_746 field_1724;
    /**
     * The integrated server, when this client hosts one.
     */
    public net.minecraft.server.MinecraftServer integratedServer;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public net.minecraft.server.MinecraftServer method_1576() {
        return integratedServer;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
