package synoLor.brainsynder;

import synoLor.brainsynder.Commands.CMD_NPC_Main;
import synoLor.brainsynder.Events.NPCInteractEvent;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;

import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {
    private static Core mainClass;
    public String HEADER, REMOVE, CREATE, UNKNOWN, NOPERM, RELOAD, MISSING_NPC, UPDATED, MISSING;
    /**
     * The highest NPC id handed out; CMD_Create raises it before each new NPC.
     */
    public int size;
    public boolean override;

    /**
     * Gets the enabled plugin
     * @return Core Instance
     */
    public static Core getMainClass() {
        return mainClass;
    }

    @Override
    public void onEnable() {
        mainClass = this;
        saveDefaultConfig();
        FileConfiguration c = getConfig();
        // Read before anything touches Messages, which reads these fields once.
        HEADER = c.getString("Messages.Header");
        REMOVE = c.getString("Messages.Remove");
        CREATE = c.getString("Messages.Create");
        UNKNOWN = c.getString("Messages.UnknownCommand");
        NOPERM = c.getString("Messages.NoPermission");
        RELOAD = c.getString("Messages.Reload");
        MISSING_NPC = c.getString("Messages.MissingNpc");
        UPDATED = c.getString("Messages.Updated");
        MISSING = c.getString("Messages.MissingArgument");
        getCommand("commandnpc").setExecutor(new CMD_NPC_Main());
        getServer().getPluginManager().registerEvents(this, this);

        ConfigurationSection npcs = c.getConfigurationSection("CNPC");
        if (npcs == null) return;
        for (String key : npcs.getKeys(false)) {
            int id = Integer.parseInt(key);
            size = Math.max(size, id);
            ConfigurationSection s = npcs.getConfigurationSection(key);
            Location loc = new Location(getServer().getWorld(s.getString("World")), s.getDouble("X"), s.getDouble("Y"),
                    s.getDouble("Z"), (float) s.getDouble("Yaw"), (float) s.getDouble("Pitch"));
            CNPC.spawnNPC(id, loc, s.getString("DisplayName"), s.getString("SkinName"), s.getString("Command"));
        }
    }

    @Override
    public void onDisable() {
        CNPC.despawnAll();
    }

    /**
     * Saves a new NPC to the config
     * @param id Id of NPC
     * @param loc Location it is spawned at
     * @param name Display name
     * @param skinName Skin Name
     * @param command Command used
     */
    public void finalizeNpcData(int id, Location loc, String name, String skinName, String command) {
        FileConfiguration c = getConfig();
        String path = "CNPC." + id + ".";
        c.set(path + "DisplayName", name);
        c.set(path + "SkinName", skinName);
        c.set(path + "Command", command);
        c.set(path + "World", loc.getWorld().getName());
        c.set(path + "X", loc.getX());
        c.set(path + "Y", loc.getY());
        c.set(path + "Z", loc.getZ());
        c.set(path + "Yaw", loc.getYaw());
        c.set(path + "Pitch", loc.getPitch());
        saveConfig();
    }

    /**
     * Runs the stored command of a clicked NPC, once NPCInteractEvent has been fired for it.
     */
    @EventHandler
    public void onRightClick(NPCRightClickEvent e) {
        NPCStore store = CNPC.getNPC(e.getNPC());
        if (store == null) return;
        NPCInteractEvent event = new NPCInteractEvent(e.getNPC(), e.getClicker());
        getServer().getPluginManager().callEvent(event);
        event.sendCommand(store.getCommand());
    }
}
