// Stand-in for the Bukkit 1.8 server: the online players, the one world, the plugin manager and the console.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final List<CraftPlayer> online = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final CommandSender console;

	public Server(CommandSender console) {
		this.console = console;
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		return new ArrayList<>(online);
	}

	public void addPlayer(CraftPlayer player) {
		online.add(player);
	}

	public void removePlayer(CraftPlayer player) {
		online.remove(player);
	}

	/** Online player by exact name, ignoring case, or null */
	public CraftPlayer getPlayer(String name) {
		// Whole names only; Bukkit also matches a name's start.
		for (CraftPlayer p : online) {
			if (p.getName().equalsIgnoreCase(name))
				return p;
		}
		return null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/**
	 * Owner dropped, unlike Bukkit.
	 */
	public Inventory createInventory(InventoryHolder owner, int size) {
		return new Inventory(size);
	}

	/** Sends the message to every online player and to the console */
	public int broadcastMessage(String message) {
		for (CraftPlayer p : getOnlinePlayers())
			p.sendMessage(message);
		console.sendMessage(message);
		return online.size();
	}
}
