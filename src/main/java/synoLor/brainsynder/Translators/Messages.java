/*
 * Gives each plugin message a constant whose text comes from a field of the main plugin instance,
 * with '&' color codes converted when the text is requested.
 */
package synoLor.brainsynder.Translators;

import synoLor.brainsynder.Core;

import org.bukkit.ChatColor;

public enum Messages {
    /**
     * Fields are read once, when the enum first loads, so later reassignments are not seen.
     */
    HEADER(Core.getMainClass().HEADER), REMOVE(Core.getMainClass().REMOVE),
    SPAWNED(Core.getMainClass().CREATE),UNKNOWN_CMD(Core.getMainClass().UNKNOWN),
    NO_PERMISSION(Core.getMainClass().NOPERM),RELOADED(Core.getMainClass().RELOAD),
    MISSING_NPC(Core.getMainClass().MISSING_NPC),UPDATED(Core.getMainClass().UPDATED),
    MISSING_ARG(Core.getMainClass().MISSING);

    private String text;
    Messages(String text) {
        this.text = text;
    }

    public String getTranslation(){
        return ChatColor.translateAlternateColorCodes('&',text);
    }
}
