package com.prirorel.listeners;

import com.prirorel.configuration.Language;
import com.prirorel.configuration.Settings;
import com.prirorel.utils.Manager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ItemDrop implements Listener {
	
	/**
	 * Cancels the PlayerDropItemEvent if the player is vanished and the item drop setting is enabled
	 * @param e PlayerDropItemEvent
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onDropInVanish(PlayerDropItemEvent e) {
		
		Player p = e.getPlayer();
		
		
		// When the setting is off, vanished players can drop items normally.
		if (!Settings.getSettings().ITEM_DROP_ENABLED) {
			return;
		}
		
		
		if (Manager.getInstance().checkVanishEnabled(p)) {
			e.setCancelled(true);
			Language.getLanguage().itemDropDeny(p);
		}
		
	}
}
