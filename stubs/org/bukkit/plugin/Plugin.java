// Stand-in for a plug-in as the server and other plug-ins see it.
package org.bukkit.plugin;

public interface Plugin {
}
