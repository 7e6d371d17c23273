// Stand-in for the kinds of entity: only players are used.
package org.bukkit.entity;

public enum EntityType {
    PLAYER
}
