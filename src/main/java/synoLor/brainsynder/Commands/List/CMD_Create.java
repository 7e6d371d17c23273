/*
 * Creates an NPC at the player's current location from a name, a skin name and a command made of
 * every argument from the third on. A new id is drawn from the main class's size counter. The data
 * is handed to finalizeNpcData, and only then is the NPC spawned through CNPC.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.Translators.Messages;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

@CommandData(description = "Create a CommandNPC.", usage = "<name> <skinname> <command>", permission = "create", aliases = {"create", "c"})
public class CMD_Create extends CommandBase {


    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length==0){
            p.sendMessage(Messages.MISSING_ARG.getTranslation());
            return;
        }
        String name = args[0];
        // All three parts are required, and each missing one gives the same MISSING_ARG message.
        if (args.length == 1) {
            p.sendMessage(Messages.MISSING_ARG.getTranslation());
            return;
        }
        String skinName = args[1];
        if (args.length == 2) {
            p.sendMessage(Messages.MISSING_ARG.getTranslation());
            return;
        }
        String message = "";
        int i = 0;
        for (String s : args) {
            if (i < 2) {
                i++;
            } else {
                message = message + s + " ";
            }
        }
        message = ChatColor.translateAlternateColorCodes('&',
                message.trim());
        // The counter grows before it is read, so with size 4 the new NPC gets id 5; it is only
        // touched once every argument check has passed.
        Core.getMainClass().size++;
        int id = Core.getMainClass().size;
        setNpc(id, p.getLocation(), name, skinName, message);
        p.sendMessage(Messages.SPAWNED.getTranslation().replace("<id>", "" + id));
    }

    private void setNpc(int id, Location loc, String name, String skinName, String command) {
        Core.getMainClass().finalizeNpcData(id, loc, name, skinName, command);
        CNPC.spawnNPC(id, loc, name, skinName, command);
    }
}
