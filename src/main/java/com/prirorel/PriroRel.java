/*
 * Bukkit plugin entry point that wires the plugin together when the server enables it. onEnable
 * stores the plugin in a static field and prepares player files. It then builds the "config" and
 * "lang" managers, loads settings and language text, binds eight command names to their executors
 * and registers eight event listeners. Finally it logs how long all of this took. Other classes
 * reach the two managers through getInstance() and the getters below.
 */
package com.prirorel;

import com.prirorel.cmds.ClearChat;
import com.prirorel.cmds.Freeze;
import com.prirorel.cmds.MuteChat;
import com.prirorel.cmds.PlayerClearChat;
import com.prirorel.cmds.SilentJoin;
import com.prirorel.cmds.StaffChat;
import com.prirorel.cmds.Unfreeze;
import com.prirorel.cmds.Vanish;
import com.prirorel.configuration.ConfigManager;
import com.prirorel.configuration.Language;
import com.prirorel.configuration.PlayerManager;
import com.prirorel.configuration.Settings;
import com.prirorel.listeners.AsyncPlayerChat;
import com.prirorel.listeners.CommandPreprocess;
import com.prirorel.listeners.ItemDrop;
import com.prirorel.listeners.ItemPickup;
import com.prirorel.listeners.PlayerJoin;
import com.prirorel.listeners.PlayerMovement;
import com.prirorel.listeners.PlayerQuit;
import com.prirorel.listeners.SilentChest;

import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PriroRel extends JavaPlugin {

	private static PriroRel instance;
	private ConfigManager config;
	private ConfigManager lang;
	
	/**
	 * Taken once, when the plugin object is constructed, and used only by loadListeners.
	 */
	PluginManager pm = Bukkit.getPluginManager();

	public void onEnable() {
		// This start mark is compared with finishedTime so that the log reports the whole setup in
		// milliseconds.
		long time = System.nanoTime();
		// The instance is assigned before any setup step, so code called during setup can already
		// reach the plugin through getInstance().
		instance = this;
		// Setup Player Files
		PlayerManager.getInstance().setup(this);
		// Setup Configuration
		config = new ConfigManager("config", null);
		// Setup Languages
		lang = new ConfigManager("lang", null);
		// Load Config Settings
		Settings.getSettings().initSettings();
		// Load Languages
		Language.getLanguage().initLanguages();
		// Register Commands
		registerCommands();
		sendLog("Commands have registered.");
		// Load Listeners
		loadListeners();
		sendLog("Events have been loaded.");

		long finishedTime = System.nanoTime();
		// toMillis truncates: a difference of 45,900,000 ns is logged as 45 ms.
		sendLog("Finished loading in: " + TimeUnit.NANOSECONDS.toMillis(finishedTime - time) + " ms.");
	}

	public void onDisable() {
		
	}

	/**
	 * Each name must be declared in the plugin descriptor, because getCommand returns null for an
	 * unknown name and setExecutor would then throw.
	 */
	private void registerCommands() {
		getCommand("mutechat").setExecutor(new MuteChat());
		getCommand("clearchat").setExecutor(new ClearChat());
		getCommand("playerclearchat").setExecutor(new PlayerClearChat());
		getCommand("staffchat").setExecutor(new StaffChat());
		getCommand("silentjoin").setExecutor(new SilentJoin());
		getCommand("freeze").setExecutor(new Freeze());
		getCommand("unfreeze").setExecutor(new Unfreeze());
		getCommand("vanish").setExecutor(new Vanish());
	}

	/**
	 * Each listener is registered with this plugin as its owner, so its handlers stay tied to this
	 * plugin.
	 */
	private void loadListeners() {
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(new AsyncPlayerChat(), this);
		pm.registerEvents(new PlayerQuit(), this);
		pm.registerEvents(new SilentChest(), this);
		pm.registerEvents(new ItemDrop(), this);
		pm.registerEvents(new ItemPickup(), this);
		pm.registerEvents(new PlayerMovement(), this);
		pm.registerEvents(new CommandPreprocess(), this);
	}

	/**
	 * Returns null until onEnable has run.
	 */
	public static PriroRel getInstance() {
		return instance;
	}

	public ConfigManager getConfiguration() {
		return config;
	}

	public ConfigManager getLanguageFile() {
		return lang;
	}

	/**
	 * Writes to standard output with a fixed "[PriroRel] " prefix rather than through the plugin
	 * logger.
	 */
	private void sendLog(String message) {
		System.out.println("[PriroRel] " + message);
	}
}
