package com.prirorel.listeners;

import com.prirorel.configuration.Language;
import com.prirorel.utils.Manager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SilentChest implements Listener {

	/**
	 * Opens a copy of the chest instead of the chest itself when a vanished player right-clicks it
	 * @param e PlayerInteractEvent
	 */
	@EventHandler
	public void onChestOpen(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		// The action test must come first, because getClickedBlock is null for clicks in the air.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.CHEST
				&& Manager.getInstance().checkVanishEnabled(p)) {
			// Cancelling keeps the real chest shut. Only CHEST is matched, so other containers
			// open normally.
			e.setCancelled(true);
			Language.getLanguage().openChestVanished(e.getClickedBlock(), p);
		}
	}
}
