package synoLor.brainsynder.Commands;

import synoLor.brainsynder.Translators.Messages;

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

    /**
     * Reads an NPC id; a non-numeric one has no NPC, which the player is told, and gives null.
     */
    protected Integer parseId(Player p, String arg) {
        try {
            return Integer.parseInt(arg);
        } catch (NumberFormatException e) {
            p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", arg));
            return null;
        }
    }
}
