/*
 * Blocks every command a frozen player types, except private-message and reply commands, while the
 * DISABLE_TELEPORT_COMMANDS setting is on. The handler checks the frozen UUID list held by
 * Manager, compares the command's first word against a fixed set of names, and otherwise cancels
 * the event and sends a language message.
 */
package com.prirorel.listeners;

import com.prirorel.configuration.Language;
import com.prirorel.configuration.Settings;
import com.prirorel.utils.Manager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandPreprocess implements Listener {

	/**
	 * Cancels the event if the player is frozen and using any command other than a private message command
	 * @param e the PlayerCommandPreProcessEvent
	 */
	@EventHandler
	public void onFreeze(PlayerCommandPreprocessEvent e) {
		
		 Player p = e.getPlayer();

		
		if (Settings.getSettings().DISABLE_TELEPORT_COMMANDS && Manager.getFrozenPlayer().contains(p.getUniqueId())) {
	        String message = e.getMessage();

	        // The first word keeps its leading slash, and the check ignores case, so "/MSG hi"
	        // splits to "/MSG" and passes.
	        String[] array = message.split(" ");
	        
	        if (!(array[0].equalsIgnoreCase("/msg") || array[0].equalsIgnoreCase("/tell") || array[0].equalsIgnoreCase("/r") 
	        		 || array[0].equalsIgnoreCase("/whisper") || array[0].equalsIgnoreCase("/t") || array[0].equalsIgnoreCase("/w")
	        		 || array[0].equalsIgnoreCase("/emsg") || array[0].equalsIgnoreCase("/emessage") || array[0].equalsIgnoreCase("/ereply")
	        		 || array[0].equalsIgnoreCase("/message") || array[0].equalsIgnoreCase("/reply")
	        		 || array[0].equalsIgnoreCase("/er") || array[0].equalsIgnoreCase("/etell") || array[0].equalsIgnoreCase("/et")
	        		 || array[0].equalsIgnoreCase("/ew") || array[0].equalsIgnoreCase("/ewhisper"))) {

			// Cancelling stops the command from running; the player is then told why.
			e.setCancelled(true);
			Language.getLanguage().messageNoCommand(p);
	        }
		}
	}
}
