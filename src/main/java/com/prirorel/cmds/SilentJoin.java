/*
 * Toggles a player's stored silent-join flag. Only players with prirorel.silentjoin may use it.
 * With no arguments it reads settings.silentjoin from the player's file, or seeds it as false. It
 * then flips the flag through PlayerManager.setSilentJoin. When the flag is turned on, the
 * player's UUID is also added to Manager's silent set.
 */
package com.prirorel.cmds;

import com.prirorel.configuration.Language;
import com.prirorel.configuration.PlayerManager;
import com.prirorel.utils.Manager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SilentJoin implements CommandExecutor {

	/**
	 * An instance field on the single executor registered at enable time, so its value carries
	 * over between calls.
	 */
	boolean silentjoin;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
		if (!(sender instanceof Player)) {
			Language.getLanguage().messageSenderPlayerOnly(sender);
			return true;
		}

		Player player = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("silentjoin")) {
			if (!player.hasPermission("prirorel.silentjoin")) {
				Language.getLanguage().messageNoPermission(player);
				return true;
			}

			// Any call with arguments falls through to the final return and sends no reply.
			if (args.length == 0) {
				// Reads the stored setting, or initialises it to false
				if (PlayerManager.getInstance().getPlayerFile(player).contains("settings"))
					silentjoin = PlayerManager.getInstance().getPlayerFile(player).getBoolean("settings.silentjoin");
				else
					PlayerManager.getInstance().getPlayerFile(player).set("settings.silentjoin", false);

				// if it's enabled, disable it
				if (PlayerManager.getInstance().getPlayerFile(player).getBoolean("settings.silentjoin")) {
					// The flag was true, so it is stored as false and the player is told it is
					// off.
					PlayerManager.getInstance().setSilentJoin(player, "silentjoin", false);
					Language.getLanguage().silentJoinOff(player);
					return true;
				}

				// if it's not enabled, enable it
				PlayerManager.getInstance().setSilentJoin(player, "silentjoin", true);
				// The UUID goes into the in-memory set only on the enabling branch.
				Manager.getSilentPlayer().add(player.getUniqueId());
				Language.getLanguage().silentJoinOn(player);
				return true;
			}
		}
		return true;
	}

}
