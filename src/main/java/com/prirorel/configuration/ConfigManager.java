package com.prirorel.configuration;

import com.prirorel.PriroRel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A <name>.yml file in the plugin's data folder, or in the named folder under it. A missing file
 * is first copied from the bundled default of the same name. set changes the loaded values only;
 * nothing here saves the file.
 */
public class ConfigManager {

	private FileConfiguration config;

	public ConfigManager(String name, String folder) {
		// A null folder puts the file straight in the data folder.
		File dir = folder == null ? PriroRel.getInstance().getDataFolder() : new File(PriroRel.getInstance().getDataFolder(), folder);
		File file = new File(dir, name + ".yml");

		// Copies the bundled default, making the folders it goes in
		if (!file.exists()) {
			// Files.copy fails when the folders it writes into are missing.
			dir.mkdirs();
			try (InputStream in = PriroRel.getInstance().getResource(name + ".yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				// A failed copy is only printed, and the load below then finds no file and gives
				// empty values.
				e.printStackTrace();
			}
		}
		// Read once, so edits to the file show only in a new ConfigManager.
		config = YamlConfiguration.loadConfiguration(file);
	}

	public boolean contains(String path) {
		return config.contains(path);
	}

	public Object get(String path) {
		return config.get(path);
	}

	public void set(String path, Object value) {
		config.set(path, value);
	}

	public String getString(String path) {
		return config.getString(path);
	}

	public boolean getBoolean(String path) {
		return config.getBoolean(path);
	}
}
