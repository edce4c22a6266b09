package com.prirorel.listeners;

import com.prirorel.configuration.Language;
import com.prirorel.configuration.PlayerManager;
import com.prirorel.utils.Manager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	/**
	 * Sets up the player's data when they join
	 * @param e PlayerJoinEvent
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onSetupPlayer(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		PlayerManager.getInstance().setupPlayer(p);
	}
	
	/**
	 * Hides vanished players from the joining player unless they may see them
	 * @param e PlayerJoinEvent
	 */
	@EventHandler
	public void onHideVanished(PlayerJoinEvent e) {

		Player p = e.getPlayer();

		// Only the joining player's view is changed. Players already online were hidden when
		// vanish was switched on.
		for (Player online : Manager.getInstance().getVanishedPlayers()) {

			// The vanish check repeats set membership; the permission check is the one that
			// matters.
			if (Manager.getInstance().checkVanishEnabled(online) && !p.hasPermission("prirorel.vanish.see")) {
				
				p.hidePlayer(online);
			} 
		} 
	}
	
	/**
	 * Hide the join message if player has silent join enabled
	 * @param e PlayerJoinEvent
	 */
	@EventHandler
	public void onSilentJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();

		if (PlayerManager.getInstance().getPlayerFile(p).getBoolean("settings.silentjoin")) {

			Language.getLanguage().silentJoinMessage(p);

			// A null join message suppresses the broadcast. Only the joining player is told.
			e.setJoinMessage(null);

		}
	}
}
