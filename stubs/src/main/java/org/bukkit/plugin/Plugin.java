// Stand-in for the Bukkit 1.8 server: a loaded plugin.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

	File getDataFolder();
}
