package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

@CommandData(description = "Remove the selected NPC.",usage = "<id>",permission = "remove",aliases = {"remove","r"})
public class CMD_Remove extends CommandBase {
    @Override
    public void onCommand(Player p, String[] cmdArgs) {
        if (cmdArgs.length==0){
            p.sendMessage(Messages.MISSING_ARG.getTranslation());
            return;
        }
        // Kept as the raw string, so unlike info, "007" is looked up as "007".
        String id = cmdArgs[0];
        p.sendMessage(Messages.HEADER.getTranslation());
        NPCStore store = CNPC.getNPC(id);
        if (store == null) {
            p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", id));
            p.sendMessage(Messages.HEADER.getTranslation());
            return;
        }
        FileConfiguration c = Core.getMainClass().getConfig();
        p.sendMessage(Messages.REMOVE.getTranslation().replace("<id>", id));
        // Despawns the entity and drops it from the in-memory list before the config entry goes.
        // The id counter is left alone, so a new NPC never takes the id of one that still exists.
        CNPC.removeNpc(Integer.parseInt(id));
        // Setting the path to null removes the NPC's whole section.
        c.set("CNPC." + id, null);
        Core.getMainClass().saveConfig();
        p.sendMessage(Messages.HEADER.getTranslation());
    }
}
