// Stand-in for an NPC of the NPC library; it prints what a player would see of it.
package net.citizensnpcs.api.npc;

import net.citizensnpcs.api.trait.Trait;
import net.citizensnpcs.npc.skin.SkinnableEntity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class NPC {
    private final int id;
    private final EntityType type;
    private final NPCRegistry registry;
    private Entity entity;

    NPC(int id, EntityType type, NPCRegistry registry) {
        this.id = id;
        this.type = type;
        this.registry = registry;
    }

    public int getId() {
        return id;
    }

    /** Nothing in this host moves or harms an NPC, so flying and protection change nothing. */
    public void setFlyable(boolean flyable) {
    }

    public void setProtected(boolean isProtected) {
    }

    /** Traits act on the game's ticks, which this host does not run. */
    public void addTrait(Trait trait) {
    }

    public void spawn(Location location) {
        entity = type == EntityType.PLAYER ? new SkinnableEntity(id, location) : new Entity(location);
        System.out.println("NPC " + id + " spawned at " + location);
    }

    /** @return the entity, or null while the NPC is not spawned */
    public Entity getEntity() {
        return entity;
    }

    public boolean isSpawned() {
        return entity != null;
    }

    /** Despawns the NPC and drops it from the registry. */
    public void destroy() {
        entity = null;
        registry.deregister(this);
        System.out.println("NPC " + id + " destroyed");
    }
}
