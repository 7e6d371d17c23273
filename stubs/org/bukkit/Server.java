// Stand-in for the game server: its plug-in commands, worlds, events and console.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public class Server {
    /** The commands that plug-ins own, by name; filled by the host from plugin.yml. */
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String node) {
            return true;
        }

        public void sendMessage(String message) {
            System.out.println("[CONSOLE] " + message);
        }
    };

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** Every world name exists here; a world is made when first asked for. */
    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    /** Runs a command line without its slash; one that no plug-in owns is only printed. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            System.out.println(sender.getName() + " ran /" + commandLine);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
