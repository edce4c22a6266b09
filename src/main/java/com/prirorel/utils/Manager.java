package com.prirorel.utils;

import com.prirorel.configuration.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Global state is kept in public static collections shared by every caller. Staff chat,
 * silent-join and frozen state are keyed by UUID, while vanish holds Player objects.
 */
public class Manager {

	public static Set<Player> vanish = new HashSet<Player>();

	public static List<UUID> staffchat = Collections.synchronizedList(new ArrayList<>());

	public static List<UUID> silentjointoggle = new ArrayList<>();

	public static List<UUID> frozen = new ArrayList<>();

	private Manager() {
	}

	static Manager instance = new Manager();

	public static Manager getInstance() {
		return instance;
	}

	/**
	 * Toggle player staffchat on or off
	 * 
	 * @param p the player
	 * @param b true to enable, false to disable
	 */
	public void setStaffChatEnabled(Player p, boolean b) {

		// The contains check keeps each UUID in the list at most once, so a single remove clears
		// it.
		if (b == true && !(staffchat.contains(p.getUniqueId()))) {
			staffchat.add(p.getUniqueId());
		}

		if (b == false && staffchat.contains(p.getUniqueId())) {
			staffchat.remove(p.getUniqueId());
		}
	}

	/**
	 * Checks if the given player is in our staffchat this is used in the
	 * PlayerChatEvent to send the chat
	 * 
	 * @param p
	 * @return true if in staffchat, else return false
	 */
	public boolean checkStaffChatEnabled(Player p) {

		return staffchat.contains(p.getUniqueId());
	}

	/**
	 * Toggling the players visibility to vanished, still seeable by players with the vanish see permission
	 * 
	 * @param p the player
	 * @param b true to vanish, false to unvanish
	 */
	public void setVanishEnabled(Player p, boolean b) {

		// Vanishing is idempotent: repeating the same state sends no message and does not hide the
		// player again.
		if (b == true && !(vanish.contains(p))) {

			vanish.add(p);
			Language.getLanguage().vanishOn(p);
			
			for (Player online : Bukkit.getOnlinePlayers()) {
				
				// Staff with the vanish.see permission keep seeing the player. Everyone else
				// online has the player hidden.
				if (!online.hasPermission("prirorel.vanish.see")) {
					
					online.hidePlayer(p);
				} 
			}   
		}

		if (b == false && vanish.contains(p)) {

			vanish.remove(p);
			Language.getLanguage().vanishOff(p);

			for (Player online : Bukkit.getOnlinePlayers()) {
				// Unvanishing shows the player to everyone online, whatever their permission.
				online.showPlayer(p);
			}
		} 
	}

	/**
	 * Gets check to see if a given Player is in the Vanished Set
	 * 
	 * @param p
	 * @return true if vanished
	 */
	public boolean checkVanishEnabled(Player p) {

		return vanish.contains(p);
	}

	/**
	 * Method to create inventory items
	 * @param m
	 * @param name
	 * @param data
	 * @return ItemStack
	 */
	public ItemStack createItem(Material m, String name, int data) {

		ItemStack is = new ItemStack(m);
		ItemMeta ism = is.getItemMeta();

		ism.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		is.setItemMeta(ism);
		// The data value is stored as durability, cast to short, and it is set after the
		// display-name meta.
		is.setDurability((short) data);
		return is;
	}

	/**
	 * Get the specified player's ping(NMS)
	 * @param p
	 * @return ping
	 */
	public int getPing(Player p) {

		// This cast ties the method to the CraftBukkit v1_8_R3 server implementation. The ping
		// field is the NMS handle's latency value.
		CraftPlayer cp = (CraftPlayer) p;
		return cp.getHandle().ping;
	}

	/**
	 * Returns the silentjointoggle list
	 * @return List
	 */
	public static List<UUID> getSilentPlayer() {

		return silentjointoggle;
	}

	/**
	 * Returns the frozen list
	 * @return List
	 */
	public static List<UUID> getFrozenPlayer() {

		return frozen;
	}
	
	/**
	 * Returns a Set of vanished players
	 * @return Set 
	 */
	public Set<Player> getVanishedPlayers() {

		return vanish;
	}
}
