// Stand-in for the Bukkit 1.8 server: something that happened, handed to the listeners.
package org.bukkit.event;

/**
 * Has no getHandlers, which every Bukkit event must provide.
 */
public abstract class Event {
}
