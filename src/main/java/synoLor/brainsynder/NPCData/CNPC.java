package synoLor.brainsynder.NPCData;

import synoLor.brainsynder.Core;
import synoLor.brainsynder.Events.StoreNPCEvent;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.npc.skin.SkinnableEntity;
import net.citizensnpcs.trait.LookClose;
import net.citizensnpcs.util.NMS;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class CNPC {
    /**
     * Keyed by NPC; filled only by spawnNPC.
     */
    private static Map<NPC, Integer> npcIntegerMap = new HashMap<>();
    /**
     * Name holograms per NPC; spawnStands appends to the list rather than replacing it.
     */
    private static Map<NPC, List<Hologram>> stands = new HashMap<>();
    private static Map<Integer, NPC> intMap = new HashMap<>();
    /**
     * Insertion-ordered registry that every lookup below scans linearly.
     */
    private static List<NPCStore> cNPC = new ArrayList<>();

    /**
     * Despawns all NPCs
     */
    public static void despawnAll() {
        // Destroys each NPC and its holograms, then empties the registry list and the maps.
        for (NPCStore store : cNPC) store.despawn();
        cNPC.clear();
        npcIntegerMap.clear();
        stands.clear();
        intMap.clear();
    }

    /**
     * Gets a list of all NPCs
     *
     * @return List of NPCs
     */
    public static List<NPCStore> getcNPCs() {
        // Returns the live list, so changes made by callers change the registry.
        return cNPC;
    }


    /**
     * Returns a NPCStore
     *
     * @param object Int/String/NPC
     * @return NPCStore
     */
    public static NPCStore getNPC(Object object) {
        // Matches either by id text (String.valueOf of the argument) or by NPC equality; the first
        // match in insertion order wins, and null means no match.
        for (NPCStore store : cNPC) {
            if (store.getId().equals(String.valueOf(object))) return store;
            if (store.getNpc().equals(object)) return store;
        }
        return null;
    }

    /**
     * Gets the ID of the NPC
     *
     * @param npc NPC to find ID
     * @return Id number
     */
    public static int getId(NPC npc) {
        // The NPC must be stored, or the lookup returns null and this throws.
        return Integer.parseInt(getNPC(npc).getId());
    }

    /**
     * Gets the NPC with specified ID input
     *
     * @param id ID of NPC
     * @return NPC
     */
    public static NPC getNpc(int id) {
        // The id must be stored, or this throws a NullPointerException.
        return getNPC(String.valueOf(id)).getNpc();
    }

    /**
     * Removes a NPC
     *
     * @param id id of NPC
     */
    public static void removeNpc(int id) {
        // Destroys the entity and holograms before dropping the entry from the registry and the maps.
        NPC npc = intMap.remove(id);
        getNPC(String.valueOf(id)).despawn();
        cNPC.remove(getNPC(String.valueOf(id)));
        npcIntegerMap.remove(npc);
        stands.remove(npc);
    }


    /**
     * Spawns name holograms above the NPC, one line per ':'-separated part
     * @param id Id of NPC
     * @param name Display Name
     * @return List of Holograms
     */
    public static List<Hologram> spawnStands(int id, String name) {
        // The NPC must already be in the registry and spawned. Lines start 2.75 above the entity
        // and step down 0.23 each, so "&aBob:Shop_Keeper" gives two lines, at +2.75 and +2.52, the
        // second reading "Shop Keeper".
        Location l = getNPC(id).getNpc().getEntity().getLocation().clone().add(0, 2.75, 0);
        if (name.contains(":")) {
            // The flag is raised while holograms are created and lowered afterwards.
            Core.getMainClass().override = true;
            String[] lines = name.split(":");
            for (String s : lines) {
                Hologram hologram = HologramsAPI.createHologram(Core.getMainClass(), l);
                hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', s).replace("_", " "));
                hologram.getVisibilityManager().setVisibleByDefault(true);
                if (stands.containsKey(getNPC(id).getNpc())) {
                    List<Hologram> list = stands.get(getNPC(id).getNpc());
                    list.add(hologram);
                    stands.put(getNPC(id).getNpc(), list);
                } else {
                    List<Hologram> list = new ArrayList<>();
                    list.add(hologram);
                    stands.put(getNPC(id).getNpc(), list);
                }
                l.subtract(0, 0.23, 0);
            }
            Core.getMainClass().override = false;
        } else {
            Core.getMainClass().override = true;
            Hologram hologram = HologramsAPI.createHologram(Core.getMainClass(), l);
            hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', name).replace("_", " "));
            hologram.getVisibilityManager().setVisibleByDefault(true);
            if (stands.containsKey(getNPC(id).getNpc())) {
                List<Hologram> list = stands.get(getNPC(id).getNpc());
                list.add(hologram);
                stands.put(getNPC(id).getNpc(), list);
            } else {
                List<Hologram> list = new ArrayList<>();
                list.add(hologram);
                stands.put(getNPC(id).getNpc(), list);
            }
            Core.getMainClass().override = false;
        }
        // Returns every hologram held for this NPC, including those from earlier calls.
        return stands.get(getNPC(id).getNpc());
    }

    /**
     * Gets the name holograms of an NPC
     * @param id Id of NPC
     * @return List of Holograms
     */
    private static List<Hologram> getStands(String id) {
        return stands.get(getNPC(id).getNpc());
    }

    /**
     * Spawns the very base of the NPC
     *
     * @param id          of NPC
     * @param loc         Location to be spawned
     * @param name        DisplayName
     * @param skinName    Skin Name
     * @param command     Command
     */
    public static void spawnNPC(int id, Location loc, String name, String skinName, String command) {

        // The entity name is left empty; the visible name comes from the holograms.
        NPC npc = CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, "");
        npc.setFlyable(true);
        npc.setProtected(true);
        LookClose look = new LookClose();
        look.lookClose(Core.getMainClass().getConfig().getBoolean("LookNear"));
        look.setRealisticLooking(true);
        // Head tracking reaches 5 blocks and is switched on by the config flag "LookNear".
        look.setRange(5);
        npc.addTrait(look);
        npc.spawn(loc);
        SkinnableEntity skinnable = NMS.getSkinnable(npc.getEntity());
        if (skinnable != null) {
                // With no skin name given, the display name is used as the skin.
                if (skinName == null) {
                    skinnable.setSkinName(name);
                } else {
                    skinnable.setSkinName(skinName);
                }
            }


        NPCStore store = new NPCStore(npc, String.valueOf(id), name, skinName, command, loc);

        StoreNPCEvent event = new StoreNPCEvent(store);
        Bukkit.getServer().getPluginManager().callEvent(event);
        // A cancelled store is neither registered nor shown.
        if (event.isCancelled()) {
            npc.destroy();
            return;
        }
        npcIntegerMap.put(npc, id);
        intMap.put(id, npc);
        // The store must be registered before spawnStands, which looks the NPC up by id.
        cNPC.add(store);
        store.setStands(spawnStands(id, name));
    }
}
