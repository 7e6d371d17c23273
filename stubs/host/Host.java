// Stand-in for the game server's start: loads the plug-in that plugin.yml names and plays one player from standard input.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Host {
    /**
     * Starts a new server with the plug-in enabled; its data folder is named after it in pluginsFolder.
     */
    public static JavaPlugin start(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
        Server server = new Server();
        Bukkit.setServer(server);
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            server.commands.put((String) name, new PluginCommand((String) name));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    /**
     * Arguments: the player's name (Alex by default), then the permission nodes that they have (all when none is given).
     * Lines: /command args (the player), move x y z [yaw pitch], click id (right-clicks that NPC), stop, or a console command.
     */
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = start(new File("plugins"));
        Server server = Bukkit.getServer();
        World world = server.getWorld("world");
        Player player = new Player(args.length > 0 ? args[0] : "Alex", new Location(world, 0, 64, 0, 0, 0),
                args.length > 1 ? new HashSet<>(Arrays.asList(args).subList(1, args.length)) : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" +");
            try {
                if (line.startsWith("/")) {
                    server.dispatchCommand(player, line.substring(1));
                } else if (words[0].equals("move")) {
                    float yaw = words.length > 5 ? Float.parseFloat(words[4]) : 0;
                    float pitch = words.length > 5 ? Float.parseFloat(words[5]) : 0;
                    player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                            Double.parseDouble(words[3]), yaw, pitch));
                } else if (words[0].equals("click")) {
                    server.getPluginManager().callEvent(
                            new NPCRightClickEvent(CitizensAPI.getNPCRegistry().getById(Integer.parseInt(words[1])), player));
                } else if (!line.trim().isEmpty()) {
                    server.dispatchCommand(server.getConsoleSender(), line.trim());
                }
            } catch (RuntimeException e) {
                // As on a server, a failing command is reported and the server goes on.
                System.out.println("Error in '" + line + "': " + e);
            }
        }
        plugin.onDisable();
    }
}
