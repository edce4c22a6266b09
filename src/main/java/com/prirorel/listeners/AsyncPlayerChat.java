package com.prirorel.listeners;

import com.prirorel.PriroRel;
import com.prirorel.cmds.MuteChat;
import com.prirorel.configuration.Language;
import com.prirorel.utils.Manager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChat implements Listener {

	/**
	 * Checks if the Mute chat is on, then cancels message and sends a message to the player
	 * else if MuteChat is on but the player has a muted chat bypass perm, Nothing will happen
	 * @param e the AsyncPlayerChatEvent when a player chats
	 */
	@EventHandler
	public void onChatMuted(AsyncPlayerChatEvent e) {
		
		// Two handlers in this class listen to the same chat event, and neither checks
		// isCancelled, so a muted staff-chat user's message is still relayed to staff.
		if (MuteChat.mutechat && !(e.getPlayer().hasPermission("prirorel.mutechat.bypass"))) {
			e.setCancelled(true);
			Language.getLanguage().messageChatMuted(e.getPlayer());
		} 
	}

	/**
	 * Cancels the event if the players chat is toggled and sends message to ppl with staffchat perm
	 * @param e AsyncPlayerChatEvent
	 */
	@EventHandler
	public void onStaffChat(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();

		// Cancelling the event keeps the message out of public chat. Only online players with the
		// staffchat permission receive the copy, so a sender without that permission never sees
		// their own message.
		if (Manager.getInstance().checkStaffChatEnabled(p)) {
			e.setCancelled(true);
			for (Player online : Bukkit.getOnlinePlayers()) {
				if (online.hasPermission("prirorel.staffchat")) {
					// The prefix and colour entries are read once per recipient. If either key is
					// missing from the language file, getString returns null and the replace call
					// throws.
					online.sendMessage(ChatColor.translateAlternateColorCodes('&',
							PriroRel.getInstance().getLanguageFile().getString("StaffChatPrefix").replace("%player%",
									p.getName())) + ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("StaffChatMessageColor").replace("%msg%", e.getMessage())));
				}
			}
		}
	}
}
