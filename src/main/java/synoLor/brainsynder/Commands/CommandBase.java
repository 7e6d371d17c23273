package synoLor.brainsynder.Commands;

import org.bukkit.entity.Player;

/**
 * A /commandnpc sub-command; each one carries @CommandData.
 */
public abstract class CommandBase {
    /**
     * @param p Player who ran it
     * @param args Arguments after the sub-command name
     */
    public abstract void onCommand(Player p, String[] args);
}
