// Stand-in for a player-type NPC entity, which wears the skin of the player whose name it is given.
package net.citizensnpcs.npc.skin;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class SkinnableEntity extends Entity {
    private final int npcId;
    private String skinName;

    public SkinnableEntity(int npcId, Location location) {
        super(location);
        this.npcId = npcId;
    }

    public String getSkinName() {
        return skinName;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
        System.out.println("NPC " + npcId + " skin set to " + skinName);
    }
}
