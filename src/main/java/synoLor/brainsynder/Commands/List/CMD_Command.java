/*
 * Replaces the command stored for an existing NPC. The first argument is the id, and every later
 * argument is joined into the command text. That text is written to the NPCStore and to
 * CNPC.<id>.Command in the plugin config, which is then saved.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

@CommandData(description = "Change the command of the npc.",usage = "<Id> <Command>",permission = "setcommand",aliases = {"setcommand","sc"})
public class CMD_Command extends CommandBase {
    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length==0){
            p.sendMessage(Messages.MISSING_ARG.getTranslation());
            return;
        }
        Integer id = parseId(p, args[0]);
        if (id == null) return;
        NPCStore store = CNPC.getNPC(id);
        if (store == null) {
            p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", "" + id));
            return;
        }
        // The id is looked up before this check, so /commandnpc sc 9 with no NPC 9 reports the
        // missing NPC rather than the missing command.
        if (args.length == 1) {
            p.sendMessage(Messages.MISSING_ARG.getTranslation());
            return;
        }
        String message = "";
        int i = 0;
        // Skips the id and joins the rest with spaces, so [3, say, &ahi] gives "say &ahi" after
        // trimming, and then the & codes become colour codes.
        for (String s : args) {
            if (i < 1) {
                i++;
            } else {
                message = message + s + " ";
            }
        }
        String command = ChatColor.translateAlternateColorCodes('&', message.trim());
        store.setCommand(command);

        FileConfiguration c = Core.getMainClass().getConfig();
        c.set("CNPC." + id + ".Command", command);
        Core.getMainClass().saveConfig();
        p.sendMessage(Messages.UPDATED.getTranslation());
    }
}
