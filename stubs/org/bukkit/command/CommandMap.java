// Stand-in for Bukkit's CommandMap: commands by name, run from a typed line.
package org.bukkit.command;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandMap {
    private final Map<String, Command> commands = new LinkedHashMap<>();

    /**
     * The command is known by its name and by fallbackPrefix:name.
     */
    public boolean register(String fallbackPrefix, Command command) {
        commands.put(fallbackPrefix + ":" + command.getName(), command);
        return commands.putIfAbsent(command.getName(), command) == null;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /**
     * False when no command has the line's first word.
     */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        // Matches the first word's case exactly; Bukkit lowercases it first.
        Command command = commands.get(words[0]);
        if (command == null) return false;
        command.execute(sender, words[0], words.length == 1 && words[0].isEmpty() ? new String[0] : Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    /**
     * Completions for the last word of a partly typed line.
     */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        Command command = commands.get(words[0]);
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
