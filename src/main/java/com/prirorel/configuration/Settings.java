package com.prirorel.configuration;

import com.prirorel.PriroRel;

/**
 * Singleton holder for the settings of config.yml, read once by initSettings.
 */
public class Settings {

	private Settings() {}

	private static Settings instance = new Settings();

	public static Settings getSettings() {
		return instance;
	}

	/**
	 * These stay false until initSettings runs, and getConfiguration must already be set by then.
	 */
	public boolean
			DISABLE_CLEARCHAT_STAFF,
			DISABLE_TELEPORT_COMMANDS,
			ITEM_DROP_ENABLED,
			ITEM_PICKUP_ENABLED;

	/*
	 * Fetches all the settings from the config file
	 */

	public void initSettings() {
		ConfigManager config = PriroRel.getInstance().getConfiguration();
		// A missing or non-boolean key reads as false.
		DISABLE_CLEARCHAT_STAFF = config.getBoolean("DisableClearChatStaff");
		DISABLE_TELEPORT_COMMANDS = config.getBoolean("DisableTeleportCommands");
		ITEM_DROP_ENABLED = config.getBoolean("ItemDropEnabled");
		ITEM_PICKUP_ENABLED = config.getBoolean("ItemPickupEnabled");
	}
}
