// Stand-in for Minecraft's Minecraft client (intermediary class_310): the one client instance, its window, font, screen, player and integrated server.
package net.minecraft;

public class class_310 implements java.util.concurrent.Executor {
    private static class_310 instance;

    private final class_1041 window = new class_1041(427, 240);
    public final class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();
    public class_437 field_1755;
    public class_746 field_1724;
    public final class_312 field_1729 = new class_312();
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

    /**
     * Shows a screen, or the game when null.
     */
    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1041 method_22683() {
        return window;
    }

    public net.minecraft.server.MinecraftServer method_1576() {
        return integratedServer;
    }

    /**
     * Runs every task at once; the real client queues tasks from other threads.
     */
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
