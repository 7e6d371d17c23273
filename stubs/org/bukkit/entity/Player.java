// Stand-in for a player: a name, a place, permission nodes, and the messages sent to them printed.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final Set<String> permissions;

    /** @param permissions the nodes the player has, or null for every node */
    public Player(String name, Location location, Set<String> permissions) {
        super(location);
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String node) {
        return permissions == null || permissions.contains(node);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
