// Stand-in for the NPC library's registry: creates NPCs numbered from 0 and finds them by id.
package net.citizensnpcs.api.npc;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.EntityType;

public class NPCRegistry {
    private final Map<Integer, NPC> npcs = new HashMap<>();
    private int nextId;

    /** The name is not shown: in this host nothing draws an entity's name. */
    public NPC createNPC(EntityType type, String name) {
        NPC npc = new NPC(nextId++, type, this);
        npcs.put(npc.getId(), npc);
        return npc;
    }

    public NPC getById(int id) {
        return npcs.get(id);
    }

    void deregister(NPC npc) {
        npcs.remove(npc.getId());
    }
}
