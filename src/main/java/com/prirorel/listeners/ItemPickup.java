package com.prirorel.listeners;

import com.prirorel.configuration.Settings;
import com.prirorel.utils.Manager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class ItemPickup implements Listener {
	
	/**
	 * Cancels the PlayerPickupItemEvent if the player is vanished and the item pickup setting is enabled
	 * @param e PlayerPickupItemEvent
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPickupInVanish(PlayerPickupItemEvent e) {
		
		Player p = e.getPlayer();
		
		
		if (!Settings.getSettings().ITEM_PICKUP_ENABLED) {
			return;
		}
		
		
		// The pickup is cancelled silently, since a vanished player may pass over many items.
		if (Manager.getInstance().checkVanishEnabled(p)) { 
			e.setCancelled(true);
		}
		
	}
}
