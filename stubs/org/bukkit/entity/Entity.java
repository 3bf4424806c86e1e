// Stand-in for Bukkit's Entity: a sender with a world, a position and an id.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
    private final UUID uniqueId = UUID.randomUUID();
    private World world;
    private Location location;

    public Entity(String name, World world) {
        super(name, false);
        this.world = world;
        this.location = new Location(world, 0, 0, 0);
        world.getEntities().add(this);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }
}
