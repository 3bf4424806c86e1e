// Stand-in for Minecraft's client: the one instance, its window, mouse, font, screen, player and level.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;

    private final Window window = new Window();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();
    public Screen screen;
    public LocalPlayer player;
    public ClientLevel level;
    /**
     * The integrated server, when this client hosts one.
     */
    public MinecraftServer singleplayerServer;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    /**
     * Shows a screen, or the game when null; NeoForge may cancel the opening.
     */
    public void setScreen(Screen screen) {
        // Null stays null even without a level, where Minecraft opens the title screen; the old
        // screen gets no removed() call.
        if (screen != null && NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(screen)).isCanceled()) return;
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public Window getWindow() {
        return window;
    }
}
