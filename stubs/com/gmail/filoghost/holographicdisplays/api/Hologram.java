// Stand-in for floating lines of text at a place; it prints what a player would see of them.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Hologram {
    private final Location location;
    private final List<String> lines = new ArrayList<>();
    private final VisibilityManager visibilityManager = new VisibilityManager();
    private boolean deleted;

    /** Keeps a copy, so the caller may move its location afterwards. */
    Hologram(Location location) {
        this.location = location.clone();
    }

    public void appendTextLine(String text) {
        lines.add(text);
        System.out.println("Hologram \"" + text + "\" at " + location);
    }

    public VisibilityManager getVisibilityManager() {
        return visibilityManager;
    }

    public void delete() {
        if (!deleted) System.out.println("Hologram " + lines + " at " + location + " deleted");
        deleted = true;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public Location getLocation() {
        return location.clone();
    }

    public String getLine(int index) {
        return lines.get(index);
    }
}
