// Stand-in for an event's list of handlers; PluginManager finds handlers itself.
package org.bukkit.event;

public class HandlerList {
}
