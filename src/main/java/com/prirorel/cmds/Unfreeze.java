package com.prirorel.cmds;

import com.prirorel.configuration.Language;
import com.prirorel.utils.Manager;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Unfreeze implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("unfreeze")) {
			if (sender.hasPermission("prirorel.unfreeze")) {

				// Only /unfreeze <player> with exactly one argument is accepted
				if (args.length == 0 || args.length > 1) {
					sender.sendMessage(ChatColor.RED + "Correct Usage: /unfreeze <name>");
					return true;
				}

				// Check if player is online (getting the player)
				Player target = Bukkit.getServer().getPlayer(args[0]);

				// null = not online. Returns "Player not found" message
				if (target == null) {
					Language.getLanguage().messageNoPlayerFound(sender, args[0]);
					return true;
				}

				// target's UUID
				UUID uuid = target.getUniqueId();

				// If target is not frozen
				if (!Manager.getFrozenPlayer().contains(uuid)) {
					Language.getLanguage().senderTargetNotFrozen(sender, target);
					return true;
				}

				// Removes target from frozen list
				Manager.getFrozenPlayer().remove(uuid);
				Language.getLanguage().senderUnfreezePlayer(sender, target);
				Language.getLanguage().targetUnfreeze(sender, target);
				return true;
			} else
				Language.getLanguage().messageNoPermission(sender);
		}

		// Returning true suppresses Bukkit's own usage output on every path.
		return true;
	}

}
