/*
 * Handles the playerclearchat command: a sender with permission names one online player, whose
 * chat is scrolled clear with blank lines before Language messages go out to both sides.
 */
package com.prirorel.cmds;

import com.prirorel.configuration.Language;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerClearChat implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("playerclearchat")) {
			if (sender.hasPermission("prirorel.clearchat.player")) {
				// Only exactly one argument passes; zero or several fall through to the usage
				// message.
				if (args.length != 0 && args.length <= 1) {
					Player t = Bukkit.getServer().getPlayer(args[0]);
					if (t == null) {
						Language.getLanguage().messageNoPlayerFound(sender, args[0]);
						return true;
					} else {
						// 120 single-space messages push earlier lines out of the target's visible
						// chat.
						for (int row = 0; row < 120; row++) {
							t.sendMessage(" ");
							}
						Language.getLanguage().senderAdminPlayerClearChat(sender, t);
						Language.getLanguage().targetClearChat(sender, t);
					}
					return true;
				}
				sender.sendMessage(ChatColor.RED + "Correct Usage: /" + commandLabel + " <name>");
				return true;
			} else {
				Language.getLanguage().messageNoPermission(sender);
			}
		}
		// Always returns true, so Bukkit never shows the command's registered usage text.
		return true;
	}
}
