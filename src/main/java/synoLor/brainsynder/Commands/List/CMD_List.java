/*
 * Sends the player every stored NPC, one line each with its id and shown name, between two header
 * lines.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

@CommandData(description = "Lists the NPCs.", usage = "", permission = "list", aliases = {"list", "l"})
public class CMD_List extends CommandBase {
    @Override
    public void onCommand(Player p, String[] args) {
        // The header goes both before and after the loop, so an empty NPC list still gives the
        // player two header lines and nothing between them.
        p.sendMessage(Messages.HEADER.getTranslation());
        // Names show as in info: colours translated, underscores as spaces.
        for (NPCStore npc : CNPC.getcNPCs())
            p.sendMessage("Id: " + npc.getId() + " - " + ChatColor.translateAlternateColorCodes('&', npc.getDisplayName()).replace("_", " "));
        p.sendMessage(Messages.HEADER.getTranslation());
    }
}
