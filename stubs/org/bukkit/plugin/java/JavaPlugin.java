// Stand-in for Bukkit's JavaPlugin: a plugin's main class, enabled and disabled by the server.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {
    public void onEnable() {
    }

    public void onDisable() {
    }
}
