// Stand-in for the Bukkit 1.8 server: an online player.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface Player extends CommandSender, InventoryHolder {

	UUID getUniqueId();

	InetSocketAddress getAddress();

	World getWorld();

	Location getLocation();

	void hidePlayer(Player player);

	void showPlayer(Player player);

	/**
	 * Returns void, where Bukkit returns the opened InventoryView.
	 */
	void openInventory(Inventory inventory);
}
