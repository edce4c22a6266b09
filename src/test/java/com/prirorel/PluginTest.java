package com.prirorel;

import com.prirorel.cmds.MuteChat;
import com.prirorel.utils.Manager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plugin in the stand-in server on a new data folder and drives it with console lines.
 */
public abstract class PluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected File data;
	protected Main server;

	@Before
	public void start() throws Exception {
		// The plugin keeps its state in static fields, which outlive a server
		Manager.vanish.clear();
		Manager.frozen.clear();
		Manager.staffchat.clear();
		MuteChat.mutechat = false;
		// TemporaryFolder gives each test an empty folder, so config.yml and lang.yml are copied
		// afresh.
		data = new File(folder.getRoot(), "PriroRel");
		// Main also makes this server the one Bukkit.getServer returns, so player() and forget()
		// see it.
		server = new Main(data);
	}

	protected void run(String... lines) {
		for (String line : lines)
			server.line(line);
	}

	protected CraftPlayer player(String name) {
		return (CraftPlayer) Bukkit.getServer().getPlayer(name);
	}

	/** Forgets every message received so far */
	protected void forget() {
		server.messages.clear();
		for (CraftPlayer p : Bukkit.getServer().getOnlinePlayers())
			p.messages.clear();
	}

	/** The messages the player received, without colours, then forgotten */
	protected List<String> said(String name) {
		// The name console reads the server's own messages, not a player's.
		List<String> messages = name.equals("console") ? server.messages : player(name).messages;
		List<String> plain = new ArrayList<>();
		for (String message : messages)
			plain.add(ChatColor.stripColor(message));
		// Tests that call said only to empty a list rely on this.
		messages.clear();
		return plain;
	}
}
