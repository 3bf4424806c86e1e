// Stand-in for Bukkit's Entity: a sender with a world and an id.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
    private final UUID uniqueId = UUID.randomUUID();
    private final World world;

    public Entity(String name, World world) {
        super(name, false);
        this.world = world;
        world.getEntities().add(this);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return world;
    }
}
