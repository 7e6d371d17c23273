// Stand-in for the NPC library's access to the game's entities.
package net.citizensnpcs.util;

import net.citizensnpcs.npc.skin.SkinnableEntity;

import org.bukkit.entity.Entity;

public final class NMS {
    /** @return the entity as one that wears a skin, or null if it cannot */
    public static SkinnableEntity getSkinnable(Entity entity) {
        return entity instanceof SkinnableEntity ? (SkinnableEntity) entity : null;
    }
}
