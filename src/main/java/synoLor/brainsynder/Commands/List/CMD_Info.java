/*
 * Prints one NPC's id, display name, skin, command, world and coordinates, framed by header lines
 * on both sides. The NPC is looked up through the String form of the parsed id.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import java.text.DecimalFormat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

@CommandData(description = "Gets information on a NPC",usage = "<id>",permission = "info",aliases = {"info","i"})
public class CMD_Info extends CommandBase {
    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage(Messages.MISSING_ARG.getTranslation());
        } else {
            // The header frames the output, so it is sent again on every exit path.
            p.sendMessage(Messages.HEADER.getTranslation());
            // The header is sent before parsing, so even an unusable id produces a pair of header
            // lines.
            Integer id = parseId(p, args[0]);
            if (id == null) {
                p.sendMessage(Messages.HEADER.getTranslation());
                return;
            }
            NPCStore store = CNPC.getNPC(String.valueOf(id));
            if (store == null) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", "" + id));
                p.sendMessage(Messages.HEADER.getTranslation());
                return;
            }
            p.sendMessage("Id: " + store.getId());
            // & colour codes are turned into colours and underscores are shown as spaces, so
            // &aBob_Smith appears as a green Bob Smith.
            p.sendMessage("    DisplayName: " + ChatColor.translateAlternateColorCodes('&', store.getDisplayName()).replace("_", " "));
            p.sendMessage("    SkinName: " + store.getSkinName());
            // A stored command equal to the text null, in any case, counts as none and the line is
            // left out; any other command is shown with a leading slash.
            if (!store.getCommand().equalsIgnoreCase("null"))
                p.sendMessage("    Command: /" + store.getCommand());
            p.sendMessage("    World: " + store.getLocation().getWorld().getName());
            p.sendMessage("    Location: ");
            // The pattern pads to three integer digits and three decimals, so 12.5 prints as
            // 012.500 and -7.25 as -007.250.
            p.sendMessage("      X: " + new DecimalFormat("000.000").format(store.getLocation().getX()));
            p.sendMessage("      Y: " + new DecimalFormat("000.000").format(store.getLocation().getY()));
            p.sendMessage("      Z: " + new DecimalFormat("000.000").format(store.getLocation().getZ()));
            p.sendMessage("      Yaw: " + new DecimalFormat("000.000").format(store.getLocation().getYaw()));
            p.sendMessage("      Pitch: " + new DecimalFormat("000.000").format(store.getLocation().getPitch()));
            p.sendMessage(Messages.HEADER.getTranslation());
        }

    }

}
