package synoLor.brainsynder.Events;

import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Custom Bukkit event fired when a player interacts with a stored NPC.
 */
public class NPCInteractEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private NPC npc;
    private Player player;

    public NPCInteractEvent(NPC npc, Player player){
        this.npc = npc;
        this.player = player;
    }

    /**
     * Sends command to server for the Plugin to handle.
     * @param command cmd to send
     */
    public void sendCommand(String command) {
        // When the config flag "CommandFromConsole" is true, the command runs as the console with
        // its permissions; otherwise it runs as the clicking player.
        boolean console = Core.getMainClass().getConfig().getBoolean("CommandFromConsole");
        Bukkit.getServer().dispatchCommand(console ? Bukkit.getConsoleSender() : getClicker(), command);
    }


    /**
     * Gets the player who clicked the NPC
     * @return Player Instance
     */
    public Player getClicker(){
        return player;
    }


    /**
     * Returns the Clicked NPC
     * @return NPCStore Info
     */
    public NPCStore getClicked(){
        // Looks the NPC up in the registry; returns null if it was never stored or has been
        // removed.
        return CNPC.getNPC(npc);
    }

    /**
     * Bukkit expects this static accessor to return the same list as getHandlers().
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

}
