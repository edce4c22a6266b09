/*
 * Staff chat command, usable only by players holding prirorel.staffchat. With no arguments it
 * toggles the sender's staff-chat mode held in Manager. With arguments it joins them into one
 * message and sends it to every online holder of prirorel.staffchat. Each message is formatted
 * from the language file's StaffChatPrefix and StaffChatMessageColor entries.
 */
package com.prirorel.cmds;

import com.prirorel.PriroRel;
import com.prirorel.configuration.Language;
import com.prirorel.utils.Manager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("staffchat")) {
			if (!(sender instanceof Player)) {
				Language.getLanguage().messageSenderPlayerOnly(sender);
				return true;
			}

			Player p = (Player) sender;

			if (!p.hasPermission("prirorel.staffchat")) {
				Language.getLanguage().messageNoPermission(p);
				return true;
			}

			if (args.length == 0) {
				// The current state decides the branch, so each bare call flips the mode.
				if (Manager.getInstance().checkStaffChatEnabled(p)) {
					Manager.getInstance().setStaffChatEnabled(p, false);
					Language.getLanguage().staffChatOff(p);
					return true;
				}

				Manager.getInstance().setStaffChatEnabled(p, true);
				Language.getLanguage().staffChatOn(p);
				return true;
			} else if (args.length > 0) {
				// Every word is followed by a space, so args ["hi","all"] become "hi all " with a
				// trailing space.
				String msg = "";

				for (String str : args)
					msg = msg + str + " ";

				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("prirorel.staffchat")) {
						// The prefix has %player% replaced by the sender's name and the colour
						// template has %msg% replaced by the text. The & colour codes in each part
						// are translated before the two parts are joined.
						all.sendMessage(
								ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile()
										.getString("StaffChatPrefix").replace("%player%", p.getName()))
										+ ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance()
												.getLanguageFile().getString("StaffChatMessageColor").replace("%msg%", msg)));
					}
				}
				return true;
			}
		}

		// Reached only when the command name is not "staffchat"; it is still reported as handled.
		return true;
	}

}
