package com.prirorel.listeners;

import com.prirorel.configuration.Language;
import com.prirorel.configuration.PlayerManager;
import com.prirorel.utils.Manager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

	/**
	 * Hide the leaving message if silentjoin is true or the player is vanished
	 * @param e PlayerQuitEvent
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {

		Player p = e.getPlayer();

		// The quit message is hidden for silent-join players and for vanished players. The player
		// leaves the vanish set, because it holds Player objects, not UUIDs.
		if (PlayerManager.getInstance().getPlayerFile(p).getBoolean("settings.silentjoin") || Manager.getInstance().checkVanishEnabled(p)) {
			Language.getLanguage().silentLeaveMessage(p);
			e.setQuitMessage(null);
		}
		Manager.getInstance().getVanishedPlayers().remove(p);
	}
}
