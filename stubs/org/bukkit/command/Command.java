// Stand-in for Bukkit's Command: a named command that runs with the line's arguments.
package org.bukkit.command;

import java.util.List;

public abstract class Command {
    private final String name;
    private String usage = "";

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Command setUsage(String usage) {
        this.usage = usage;
        return this;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);

    /**
     * Empty; Bukkit suggests online player names.
     */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return List.of();
    }
}
