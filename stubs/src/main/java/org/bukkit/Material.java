// Stand-in for the Bukkit 1.8 server: the materials that the plugin and the console use.
package org.bukkit;

public enum Material {
	CHEST, DIAMOND, BREAD, STONE
}
