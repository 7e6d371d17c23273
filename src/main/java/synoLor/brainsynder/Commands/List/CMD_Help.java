/*
 * Answers the help sub-command by dispatching the bare commandnpc command as the same player, so
 * its output is whatever that command sends.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@CommandData(description = "Lists the commands.", usage = "", permission = "help", aliases = {"help", "h"})
public class CMD_Help extends CommandBase {
    @Override
    public void onCommand(Player p, String[] args) {
        // /commandnpc alone sends the usage of every command.
        Bukkit.getServer().dispatchCommand(p, "commandnpc");
    }
}
