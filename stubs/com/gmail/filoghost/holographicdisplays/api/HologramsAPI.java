// Stand-in for the hologram library's entry point.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public final class HologramsAPI {
    public static Hologram createHologram(Plugin plugin, Location location) {
        return new Hologram(location);
    }
}
