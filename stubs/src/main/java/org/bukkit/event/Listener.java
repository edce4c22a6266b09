// Stand-in for the Bukkit 1.8 server: a class whose @EventHandler methods are called for events.
package org.bukkit.event;

public interface Listener {
}
