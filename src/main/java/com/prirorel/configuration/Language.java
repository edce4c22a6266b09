/*
 * Keeps one shared instance that turns chat message templates from the plugin's language file into
 * colour-translated messages for a sender, a target or the whole server. initLanguages fills the
 * public string fields through initLanguage, which first copies any key missing from the loaded
 * language file out of the bundled lang.yml resource. The send methods don't use those fields:
 * each one reads its key from the language file again on every call, replaces %player% with either
 * the sender's or the target's name, and translates '&' colour codes. Running initLanguages first
 * makes sure the keys it names are present before any send method looks them up.
 */
package com.prirorel.configuration;

import com.prirorel.PriroRel;

import java.io.IOException;
import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Language {

    /**
     * The private constructor leaves getLanguage as the only way to reach an instance.
     */
    private Language() {}

    /**
     * Created eagerly when the class loads, so getLanguage never returns null.
     */
    private static Language instance = new Language();

    public static Language getLanguage() {
        return instance;
    }

    /*
     * All of the storage variables used for all the messages when grabbed from the config file
     */

    public String
            NO_PERMISSION,
            NO_PLAYER_FOUND,
            BROADCAST_MUTECHAT,
            BROADCAST_UNMUTECHAT,
            BROADCAST_CLEARCHAT,
            PLAYER_MESSAGE_NO_TALK,
            PLAYER_MESSAGE_SILENTJOIN_ENABLED,
            PLAYER_MESSAGE_SILENTJOIN_DISABLED,
            PLAYER_MESSAGE_STAFFCHAT_ENABLED,
            PLAYER_MESSAGE_STAFFCHAT_DISABLED,
            PLAYER_MESSAGE_VANISH_ENABLED,
            PLAYER_MESSAGE_VANISH_DISABLED,
            PLAYER_MESSAGE_FREEZE,
            PLAYER_MESSAGE_UNFREEZE,
            PLAYER_MESSAGE_FROZEN,
            PLAYER_MESSAGE_NOT_FROZEN,
            TARGET_MESSAGE_FREEZE,
            TARGET_MESSAGE_UNFREEZE,
            SENDER_VANISH_ON_TARGET,
            SENDER_VANISH_OFF_TARGET,
            OP_MESSAGE_SILENT_JOIN,
            OP_MESSAGE_SILENT_LEAVE,
            NO_ITEM_DROP_VANISH,
            SILENT_CHEST_VANISH,
            NO_MOVEMENT,
            NO_COMMAND_FREEZE;

    /*
     * Fetches all the language strings from the language file
     */

    public void initLanguages() {
        // Each call may add a missing default to the in-memory language file, so after this method
        // every key named here exists there.
        NO_PERMISSION = initLanguage("NoPermission");
        NO_PLAYER_FOUND = initLanguage("NoPlayerFound");
        BROADCAST_MUTECHAT = initLanguage("BroadcastMuteChat");
        BROADCAST_UNMUTECHAT = initLanguage("BroadcastUnmuteChat");
        BROADCAST_CLEARCHAT = initLanguage("BroadcastClearChat");
        PLAYER_MESSAGE_SILENTJOIN_ENABLED = initLanguage("SilentJoinOn");
        PLAYER_MESSAGE_SILENTJOIN_DISABLED = initLanguage("SilentJoinOff");
        PLAYER_MESSAGE_NO_TALK = initLanguage("MessageChatMuted");
        PLAYER_MESSAGE_STAFFCHAT_ENABLED = initLanguage("StaffChatOn");
        PLAYER_MESSAGE_STAFFCHAT_DISABLED = initLanguage("StaffChatOff");
        PLAYER_MESSAGE_VANISH_ENABLED = initLanguage("VanishOn");
        PLAYER_MESSAGE_VANISH_DISABLED = initLanguage("VanishOff");
        PLAYER_MESSAGE_FREEZE = initLanguage("SenderFreezeMessage");
        PLAYER_MESSAGE_UNFREEZE = initLanguage("SenderUnfreezeMessage");
        PLAYER_MESSAGE_FROZEN = initLanguage("SenderTargetAlreadyFrozen");
        PLAYER_MESSAGE_NOT_FROZEN = initLanguage("SenderTargetNotFrozen");
        TARGET_MESSAGE_FREEZE = initLanguage("TargetFreezeMessage");
        TARGET_MESSAGE_UNFREEZE = initLanguage("TargetUnfreezeMessage");
        SENDER_VANISH_ON_TARGET = initLanguage("VanishOnTarget");
        SENDER_VANISH_OFF_TARGET = initLanguage("VanishOffTarget");
        OP_MESSAGE_SILENT_JOIN = initLanguage("MessageSilentJoin");
        OP_MESSAGE_SILENT_LEAVE = initLanguage("MessageSilentLeave");
        NO_ITEM_DROP_VANISH = initLanguage("ItemDropVanish");
        SILENT_CHEST_VANISH = initLanguage("SilentChestOpenOnVanish");
        NO_MOVEMENT = initLanguage("FreezeNoMovement");
        NO_COMMAND_FREEZE = initLanguage("FreezeNoTeleportCommands");
    }

    /**
     * T is inferred from the field being assigned; every caller assigns to a String, so a key
     * holding a non-string value fails with ClassCastException at the assignment, not inside this
     * method.
     */
    private static <T> T initLanguage(String path) {
        // Only a key absent from the loaded language file triggers the fallback; a key that is
        // present keeps its value even if it differs from the bundled default.
        if(!PriroRel.getInstance().getLanguageFile().contains(path)) {

            // Copy the missing entry over from the bundled default lang.yml
            InputStream tempStream = PriroRel.getInstance().getResource("lang.yml");
            // The bundled resource is parsed again for each missing key, so each absent key opens
            // the jar resource once.
            YamlConfiguration tempConfig = YamlConfiguration.loadConfiguration(tempStream);

            // A key found in neither file stops initLanguages with this exception, leaving later
            // fields unassigned.
            if (!tempConfig.contains(path)) {
                throw new NullPointerException("Could not find the path specified");
            }
            // This changes only the loaded configuration; nothing in this class writes the
            // language file to disk.
            PriroRel.getInstance().getLanguageFile().set(path, tempConfig.get(path));

            // The stream is closed only on the fallback path, after its contents have been parsed;
            // a failure to close is printed and ignored.
            try {
                tempStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The value is read back from the live file so it reflects either the user's entry or the
        // default copied just above.
        return (T) PriroRel.getInstance().getLanguageFile().get(path);
    }

    /*
     * This sends the no permission message
     */

    public void messageNoPermission(CommandSender sender) {
        // The key is looked up on each call, so a change to the loaded language file is seen by
        // the next message without rerunning initLanguages.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("NoPermission")));
    }

    /**
     * The typed name is used as given, so a lookup for "Steve" shows "Steve" even though no such
     * player was found.
     */
    public void messageNoPlayerFound(CommandSender sender, String target) {
        // %player% is replaced with the name that the sender typed
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("NoPlayerFound").replace("%player%", target)));
    }

    public void messageSenderPlayerOnly(CommandSender sender) {
        // SenderPlayerOnly is not one of the keys initLanguages copies from the defaults, so it
        // has to be in the language file already.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("SenderPlayerOnly")));
    }

    public void messageNoMove(CommandSender sender) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("FreezeNoMovement")));
    }

    public void messageNoCommand(CommandSender sender) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("FreezeNoTeleportCommands")));
    }

    public void broadcastMuteChat(CommandSender sender) {
        // Sent to everyone online; %player% becomes the name of whoever muted the chat.
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("BroadcastMuteChat").replace("%player%", sender.getName())));
    }

    public void broadcastUnmuteChat(CommandSender sender) {
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("BroadcastUnmuteChat").replace("%player%", sender.getName())));
    }

    public void messageChatMuted(CommandSender sender) {
        // Goes only to the player whose chat message was blocked, not to the whole server.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("MessageChatMuted")));
    }

    public void broadcastClearChat(CommandSender sender) {
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("BroadcastClearChat").replace("%player%", sender.getName())));
    }

    public void silentJoinOn(CommandSender sender) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("SilentJoinOn")));
    }

    public void silentJoinOff(CommandSender sender) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("SilentJoinOff")));
    }

    /**
     * Only players holding prirorel.silentjoin.see are notified; everyone else gets
     * nothing, so the join stays silent for them.
     */
    public void silentJoinMessage(CommandSender sender) {
        // Each online player is checked on its own, so the notice reaches only the subset holding
        // the permission at the moment of the call.
        for(Player online : Bukkit.getOnlinePlayers()) {
            if(online.hasPermission("prirorel.silentjoin.see")) {
                online.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("MessageSilentJoin").replace("%player%", sender.getName())));
            }
        }
    }

    /**
     * Uses the same permission as the join notice, so anyone who sees silent joins also sees
     * silent leaves.
     */
    public void silentLeaveMessage(CommandSender sender) {
        for(Player online : Bukkit.getOnlinePlayers()) {
            if(online.hasPermission("prirorel.silentjoin.see")) {
                online.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("MessageSilentLeave").replace("%player%", sender.getName())));
            }
        }
    }

    /**
     * Sent only to the sender; the staff chat state itself is changed elsewhere.
     */
    public void staffChatOn(CommandSender sender) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("StaffChatOn")));
    }

    public void staffChatOff(CommandSender sender) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("StaffChatOff")));
    }

    public void vanishOn(CommandSender sender) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("VanishOn")));
    }

    public void vanishOff(CommandSender sender) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("VanishOff")));
    }

    public void itemDropDeny(CommandSender sender) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("ItemDropVanish")));
    }

    /**
     * The sender is shown a newly created inventory of the chest's size filled with the chest's
     * contents, not the chest's own inventory object.
     */
    public void openChestVanished(Block block, Player sender) {
        // The cast needs the block's state to be a Chest; any other block makes this throw
        // ClassCastException.
        Chest chest = (Chest) block.getState();
        Inventory inv = Bukkit.getServer().createInventory(sender, chest.getInventory().getSize());
        // Contents are copied only when the chest reports a non-null array; otherwise the new
        // inventory stays empty.
        if (chest.getInventory().getContents() != null) {
            inv.setContents(chest.getInventory().getContents());
        }
        // Writes the captured block state back to the block before the copy is opened.
        chest.update();
        sender.openInventory(inv);
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("SilentChestOpenOnVanish")));
    }

    public void targetClearChat(CommandSender sender, Player target) {
        // Here %player% is the sender's name, because the message goes to the target.
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("TargetClearChat").replace("%player%", sender.getName())));
    }

    public void senderAdminPlayerClearChat(CommandSender sender, Player target) {
        // The reverse of targetClearChat: the sender receives the text and %player% is the
        // target's name.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("SenderPlayerClearChat").replace("%player%", target.getName())));
    }

    /**
     * The frozen player is told who froze them; the sender is told separately through
     * senderFreezePlayer.
     */
    public void targetFreeze(CommandSender sender, Player target) {
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("TargetFreezeMessage").replace("%player%", sender.getName())));
    }

    public void targetUnfreeze(CommandSender sender, Player target) {
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("TargetUnfreezeMessage").replace("%player%", sender.getName())));
    }

    public void senderFreezePlayer(CommandSender sender, Player target) {
        // Confirms the freeze to the sender; %player% names the target, for example "Alex" when
        // Alex was frozen.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("SenderFreezeMessage").replace("%player%", target.getName())));
    }

    public void senderUnfreezePlayer(CommandSender sender, Player target) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("SenderUnfreezeMessage").replace("%player%", target.getName())));
    }

    /**
     * Confirms to the sender that another player's vanish was switched on; the vanish state itself
     * is not changed here.
     */
    public void senderChangePlayerVanishOn(CommandSender sender, Player target) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("VanishOnTarget").replace("%player%", target.getName())));
    }

    public void senderChangePlayerVanishOff(CommandSender sender, Player target) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("VanishOffTarget").replace("%player%", target.getName())));
    }

    /**
     * Sent instead of the freeze messages when the target is already frozen, so the target gets
     * nothing.
     */
    public void senderTargetAlreadyFrozen(CommandSender sender, Player target) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("SenderTargetAlreadyFrozen").replace("%player%", target.getName())));
    }

    public void senderTargetNotFrozen(CommandSender sender, Player target) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PriroRel.getInstance().getLanguageFile().getString("SenderTargetNotFrozen").replace("%player%", target.getName())));
    }

}
