package synoLor.brainsynder.Events;

import synoLor.brainsynder.NPCData.NPCStore;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Custom Bukkit event fired before a spawned NPC is stored; cancelling it removes the NPC.
 */
public class StoreNPCEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private NPCStore store;
    private boolean cancelled;

    public StoreNPCEvent(NPCStore store) {
        this.store = store;
    }

    /**
     * Returns the stored NPC
     * @return NPCStore Info
     */
    public NPCStore getStore() {
        return store;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public HandlerList getHandlers() {
        return handlers;
    }
}
