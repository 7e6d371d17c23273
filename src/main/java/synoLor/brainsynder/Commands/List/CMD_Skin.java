/*
 * Changes an NPC's skin through the Citizens SkinnableEntity of its spawned entity and records the
 * skin name under CNPC.<id>.SkinName in the plugin config. The id and the NPC are checked first.
 * Then the second argument, with & codes translated, becomes the skin name.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.npc.skin.SkinnableEntity;
import net.citizensnpcs.util.NMS;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

@CommandData(description = "Set the skin of the selected npc.",usage = "<Id> <SkinName>",permission = "setskin",aliases = {"setskin","ss"})
public class CMD_Skin extends CommandBase {
    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length==0){
            p.sendMessage(Messages.MISSING_ARG.getTranslation());
            return;
        }
        Integer id = parseId(p, args[0]);
        if (id == null) return;
        NPCStore store = CNPC.getNPC(id);
        if (store==null){
            p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>",""+id));
            return;
        }
        if (args.length == 1) {
            p.sendMessage(Messages.MISSING_ARG.getTranslation());
            return;
        }
        // Only args[1] is used, so a skin name cannot contain spaces.
        String skinName = ChatColor.translateAlternateColorCodes('&', args[1]);
        NPC npc = store.getNpc();
        // If the entity cannot carry a skin, the handler stops with no message and leaves the
        // config untouched.
        SkinnableEntity skinnable = NMS.getSkinnable(npc.getEntity());
        if (skinnable==null){
            return;
        }
        if (skinName==null){
            FileConfiguration c = Core.getMainClass().getConfig();
            c.set("CNPC."+id+".SkinName", store.getDisplayName());
            Core.getMainClass().saveConfig();
            skinnable.setSkinName(store.getDisplayName());
            return;
        } else{
            FileConfiguration c = Core.getMainClass().getConfig();
            c.set("CNPC."+id+".SkinName", skinName);
            Core.getMainClass().saveConfig();
            skinnable.setSkinName(skinName);
        }
        // Reached only through the else branch; the other branch returns before it without this
        // message.
        p.sendMessage(Messages.UPDATED.getTranslation());

    }
}
