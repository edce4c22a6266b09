/*
 * Handles the clear-chat command. After a permission check it sends 120 blank lines to every
 * online player, then broadcasts a notice naming the sender. When DISABLE_CLEARCHAT_STAFF is on,
 * players holding prirorel.clearchat.admin keep their chat.
 */
package com.prirorel.cmds;

import com.prirorel.configuration.Language;
import com.prirorel.configuration.Settings;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("prirorel.clearchat")) {
			Language.getLanguage().messageNoPermission(sender);
			return true;
		}

		// Clears everyones chat
		if (!Settings.getSettings().DISABLE_CLEARCHAT_STAFF) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				// 120 blank messages push the earlier chat out of the client's visible history.
				for (int i = 0; i < 120; i++)
					all.sendMessage(" ");
			}

			Language.getLanguage().broadcastClearChat(sender);
			return true;
		}

		// Clears everyones chat but Admins
		if (Settings.getSettings().DISABLE_CLEARCHAT_STAFF) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				// Players with the admin node are skipped entirely, so they receive no blank
				// lines.
				if (!all.hasPermission("prirorel.clearchat.admin")) {
					for (int i = 0; i < 120; i++)
						all.sendMessage(" ");
				}
			}

			Language.getLanguage().broadcastClearChat(sender);
			return true;
		}

		return true;
	}

}
