/*
 * Renames an existing NPC, using only the second argument as the new name, with & colour codes
 * translated, so any words after it are dropped. The old name display is removed, new stands are
 * spawned with the new name, and the name is saved to CNPC.<id>.DisplayName.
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

@CommandData(description = "Change the name of the npc.",usage = "<Id> <Name>",permission = "setname",aliases = {"setname","sn"})
public class CMD_Name extends CommandBase {
    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length == 0) {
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
        // Checked after the lookup, so a missing NPC is reported before a missing name.
        if (args.length == 1) {
            p.sendMessage(Messages.MISSING_ARG.getTranslation());
            return;
        }
        String name = ChatColor.translateAlternateColorCodes('&', args[1]);
        // The old name display is removed before spawnStands places the new one.
        store.despawnName();
        CNPC.spawnStands(id, name);

        FileConfiguration c = Core.getMainClass().getConfig();
        c.set("CNPC." + id + ".DisplayName", name);
        Core.getMainClass().saveConfig();
        p.sendMessage(Messages.UPDATED.getTranslation());
    }
}
