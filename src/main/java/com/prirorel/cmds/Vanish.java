/*
 * Toggles vanish through Manager, for the sending player when there is no argument or for the
 * online player named by a single argument, and reports the result through Language. Senders need
 * prirorel.vanish, the console can only use the named form, and two or more arguments get a usage
 * line. Every path returns true.
 */
package com.prirorel.cmds;

import com.prirorel.configuration.Language;
import com.prirorel.utils.Manager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!sender.hasPermission("prirorel.vanish")) {
			Language.getLanguage().messageNoPermission(sender);
			return true;
		}

		// /vanish toggles the sender's own vanish
		if (args.length == 0) {
			if (!(sender instanceof Player)) {
				Language.getLanguage().messageSenderPlayerOnly(sender);
				return true;
			}
			Player p = (Player) sender;
			// Sets the opposite of the current state, so running the command again undoes it.
			Manager.getInstance().setVanishEnabled(p, !Manager.getInstance().checkVanishEnabled(p));
			return true;
		}

		if (args.length > 1) {
			sender.sendMessage(ChatColor.RED + "Correct Usage: /vanish [name]");
			return true;
		}

		// /vanish <name> toggles an online player's vanish and tells the sender
		Player target = Bukkit.getServer().getPlayer(args[0]);
		if (target == null) {
			Language.getLanguage().messageNoPlayerFound(sender, args[0]);
			return true;
		}

		// The target may be the sender. This branch checks the state first so that it can pick
		// which message the sender gets.
		if (Manager.getInstance().checkVanishEnabled(target)) {
			Manager.getInstance().setVanishEnabled(target, false);
			Language.getLanguage().senderChangePlayerVanishOff(sender, target);
			return true;
		}

		Manager.getInstance().setVanishEnabled(target, true);
		Language.getLanguage().senderChangePlayerVanishOn(sender, target);
		return true;
	}

}
