// Stand-in for the Bukkit 1.8 server: whoever runs a command, a player or the console.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
