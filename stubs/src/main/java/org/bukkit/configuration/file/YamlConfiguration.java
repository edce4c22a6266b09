// Stand-in for the Bukkit 1.8 server: a configuration read from and written to YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
	}

	/** A missing or unreadable file gives an empty configuration */
	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = Files.newInputStream(file.toPath())) {
			return loadConfiguration(in);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
		// Malformed YAML throws out of here, unlike Bukkit, which logs it and returns an empty
		// configuration.
		Object data = new Yaml().load(reader);
		if (data instanceof Map)
			config.root = (Map<String, Object>) data;
		return config;
	}
}
