/*
 * Routes the /commandnpc command to one of eight sub-command handlers, each described by its
 * CommandData annotation. The constructor rebuilds the shared static handler list, and onCommand
 * reads that list on every call. With no arguments it prints one help line per handler. Otherwise
 * it picks the handler whose alias equals the first argument, checks the permission named in its
 * annotation and passes on the remaining arguments. Only players are served.
 */
package synoLor.brainsynder.Commands;

import synoLor.brainsynder.Commands.List.CMD_Command;
import synoLor.brainsynder.Commands.List.CMD_Create;
import synoLor.brainsynder.Commands.List.CMD_Help;
import synoLor.brainsynder.Commands.List.CMD_Info;
import synoLor.brainsynder.Commands.List.CMD_List;
import synoLor.brainsynder.Commands.List.CMD_Name;
import synoLor.brainsynder.Commands.List.CMD_Remove;
import synoLor.brainsynder.Commands.List.CMD_Skin;
import synoLor.brainsynder.Translators.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_NPC_Main implements CommandExecutor {
    /**
     * Static, so each new instance replaces the list for every reader; the list order sets both
     * the order of the help lines and the order of the alias search.
     */
    public static List<CommandBase> commands;

    public CMD_NPC_Main() {
        commands = new ArrayList<>();
        commands.add(new CMD_Create());
        commands.add(new CMD_Remove());
        commands.add(new CMD_List());
        commands.add(new CMD_Info());
        commands.add(new CMD_Help());
        commands.add(new CMD_Skin());
        commands.add(new CMD_Name());
        commands.add(new CMD_Command());
    }

    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("commandnpc")) {
            // Console and other non-player senders get no reply at all.
            if (!(commandSender instanceof Player)) return true;
            Player p = (Player) commandSender;
            if (args.length==0) {
                for (CommandBase gcmd : commands) {
                    CommandData info = gcmd.getClass().getAnnotation(CommandData.class);
                    // Example line: /commandnpc (create|c) <name> <skinname> <command> - Create a
                    // CommandNPC.
                    p.sendMessage(ChatColor.GREEN+"/"+command.getName()+" ("+StringUtils.join(info.aliases(), "|").trim()+") "+info.usage()+
                            " - "+info.description());

                }
                return true;
            } else {
                CommandBase base = null;
                for (CommandBase gcmd : commands) {
                    CommandData info = gcmd.getClass().getAnnotation(CommandData.class);
                    for (String alias : info.aliases()) {
                        // Alias matching is case-sensitive, so "C" does not reach CMD_Create; the
                        // break only ends the alias loop, so later handlers are still scanned.
                        if (alias.equals(args[0])) {
                            base = gcmd;
                            break;
                        }
                    }
                }
                if (base==null) {
                    p.sendMessage(Messages.UNKNOWN_CMD.getTranslation());
                    return true;
                }

                // The node is prefixed, so setcommand becomes CommandNpc.setcommand.
                if (!p.hasPermission("CommandNpc." + base.getClass().getAnnotation(CommandData.class).permission())) {
                    p.sendMessage(Messages.NO_PERMISSION.getTranslation());
                    return true;
                }
                // Drop the sub-command name and pass the remaining arguments on
                ArrayList<String> newArgs = new ArrayList<>();
                // Example: /commandnpc sc 3 say hi gives [sc, 3, say, hi], and the handler
                // receives [3, say, hi].
                Collections.addAll(newArgs, args);
                newArgs.remove(0);
                args = newArgs.toArray(new String[newArgs.size()]);
                base.onCommand(p, args);
            }
        }
        return true;
    }
}
