package com.prirorel.listeners;

import com.prirorel.configuration.Language;
import com.prirorel.utils.Manager;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMovement implements Listener {

	/**
	 * Undoes the move of a frozen player; turning the head alone is still allowed
	 * @param e PlayerMoveEvent
	 */
	@EventHandler
	public void onFrozenMove(PlayerMoveEvent e) {

		Player p = e.getPlayer();

		if (!Manager.getFrozenPlayer().contains(p.getUniqueId())) {
			return;
		}

		Location from = e.getFrom();
		Location to = e.getTo();

		// The comparison is exact, so any change in x, y or z, however small, is set back to from.
		if (from.getX() != to.getX() || from.getY() != to.getY() || from.getZ() != to.getZ()) {
			e.setTo(from);
			// This is sent on every blocked move event.
			Language.getLanguage().messageNoMove(p);
		}
	}
}
