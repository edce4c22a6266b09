/*
 * Gives senders with prirorel.mutechat a command that flips a static chat-mute flag and announces
 * the new state through Language; anyone else only gets the no-permission message.
 */
package com.prirorel.cmds;

import com.prirorel.configuration.Language;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MuteChat implements CommandExecutor {

	// Read by AsyncPlayerChat while players chat
	public static boolean mutechat;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("prirorel.mutechat")) {
			Language.getLanguage().messageNoPermission(sender);
			return true;
		}

		// Toggles the mute and tells everyone
		mutechat = !mutechat;
		if (mutechat)
			Language.getLanguage().broadcastMuteChat(sender);
		else
			Language.getLanguage().broadcastUnmuteChat(sender);
		// Each path returns true, so Bukkit never adds a usage message.
		return true;
	}

}
