// Stand-in for Bukkit's Server: its worlds, online players and command map.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandMap;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * A concrete class holding live lists, where Bukkit's Server is an interface.
 */
public class Server {
    private final List<World> worlds = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final CommandMap commandMap = new CommandMap();

    public List<World> getWorlds() {
        return worlds;
    }

    public World getWorld(String name) {
        return worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players;
    }

    public List<Player> players() {
        return players;
    }

    public Player getPlayerExact(String name) {
        return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public Entity getEntity(UUID id) {
        for (World world : worlds) {
            for (Entity entity : world.getEntities()) {
                if (entity.getUniqueId().equals(id)) return entity;
            }
        }
        return null;
    }

    public CommandMap getCommandMap() {
        return commandMap;
    }
}
