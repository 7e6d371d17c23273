// Stand-in for something that happens on the server, handed to listeners by PluginManager.callEvent.
package org.bukkit.event;

public abstract class Event {
}
