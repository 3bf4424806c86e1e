// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.World;

public class Player extends Entity {
    public Player(String name, World world) {
        super(name, world);
    }
}
