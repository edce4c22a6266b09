// Stand-in for the Bukkit 1.8 server: the console that loads the plugin and plays the server's part.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike CraftBukkit's Main, which parses launch options and starts the real server, this class
 * loads one plugin and plays players, chat and commands from console lines.
 */
public class Main implements CommandSender {

	/** Every message the console received, in order */
	public final List<String> messages = new ArrayList<>();

	private final Server server = new Server(this);
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final JavaPlugin plugin;

	/** Loads the plugin that plugin.yml names, with its data in dataFolder, and enables it */
	public Main(File dataFolder) throws ReflectiveOperationException {
		Bukkit.setServer(server);
		YamlConfiguration description = YamlConfiguration
				.loadConfiguration(Main.class.getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put(name.toString(), new PluginCommand(name.toString()));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(dataFolder, commands);
		plugin.onEnable();
	}

	/** Reads console lines from standard input until "stop" or its end */
	public static void main(String[] args) throws Exception {
		Main console = new Main(new File("plugins/PriroRel"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
			console.line(line.trim());
		console.stop();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Plays one console line, as the README lists them */
	public void line(String line) {
		int colon = line.indexOf(": ");
		if (colon > 0 && line.indexOf(' ') > colon) {
			String who = line.substring(0, colon);
			String text = line.substring(colon + 2);
			CraftPlayer speaker = online(who);
			if (who.equals("console"))
				command(this, text.replaceFirst("^/", ""));
			else if (speaker != null)
				chat(speaker, text);
			return;
		}
		String[] words = line.split(" +");
		if (words[0].equals("join") && words.length > 1) {
			join(words);
			return;
		}
		CraftPlayer p = words.length > 1 ? online(words[1]) : null;
		if (p == null) {
			if (!line.isEmpty())
				sendMessage("Not understood, or the player is not online: " + line);
			return;
		}
		switch (words[0]) {
		case "quit":
			PlayerQuitEvent quit = call(new PlayerQuitEvent(p, ChatColor.YELLOW + p.getName() + " left the game"));
			server.removePlayer(p);
			if (quit.getQuitMessage() != null)
				server.broadcastMessage(quit.getQuitMessage());
			break;
		case "move":
			Location to = new Location(p.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]));
			PlayerMoveEvent move = call(new PlayerMoveEvent(p, p.getLocation(), to));
			if (!move.isCancelled())
				p.teleport(move.getTo());
			Location at = p.getLocation();
			sendMessage(p.getName() + " is at " + at.getX() + " " + at.getY() + " " + at.getZ());
			break;
		case "drop":
		case "pickup":
			PlayerEvent item = call(words[0].equals("drop") ? new PlayerDropItemEvent(p) : new PlayerPickupItemEvent(p));
			sendMessage(words[0] + " by " + p.getName() + (item.isCancelled() ? " was cancelled" : " went through"));
			break;
		case "chest":
			chest(p);
			break;
		case "sees":
			List<String> seen = new ArrayList<>();
			for (CraftPlayer other : server.getOnlinePlayers())
				if (other != p && p.canSee(other))
					seen.add(other.getName());
			sendMessage(p.getName() + " sees: " + String.join(", ", seen));
			break;
		default:
			sendMessage("Not understood: " + line);
		}
	}

	private CraftPlayer online(String name) {
		return server.getPlayer(name);
	}

	private <T extends Event> T call(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private void join(String[] words) {
		CraftPlayer p = new CraftPlayer(words[1], new Location(server.getWorld("world"), 0, 64, 0));
		for (int i = 2; i < words.length; i++)
			p.addPermission(words[i]);
		server.addPlayer(p);
		PlayerJoinEvent join = call(new PlayerJoinEvent(p, ChatColor.YELLOW + p.getName() + " joined the game"));
		if (join.getJoinMessage() != null)
			server.broadcastMessage(join.getJoinMessage());
	}

	/** Chat goes to every online player; a line starting with / is a command */
	private void chat(CraftPlayer p, String text) {
		if (text.startsWith("/")) {
			if (!call(new PlayerCommandPreprocessEvent(p, text)).isCancelled())
				command(p, text.substring(1));
		} else if (!call(new AsyncPlayerChatEvent(p, text)).isCancelled()) {
			// Every online player gets the line, whatever recipients or format the event holds,
			// and the console gets nothing. Bukkit sends the event's formatted message to its
			// recipients and logs it.
			for (CraftPlayer online : server.getOnlinePlayers())
				online.sendMessage("<" + p.getName() + "> " + text);
		}
	}

	/** Runs a command that plugin.yml lists through its executor */
	private void command(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		// No permission that plugin.yml sets for the command is tested here, whereas Bukkit tests
		// it before the executor runs.
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The executor's boolean result is ignored, whereas Bukkit sends the command's usage
			// message when it is false.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			e.printStackTrace(System.out);
		}
	}

	/** The player right-clicks a chest holding a few items */
	private void chest(CraftPlayer p) {
		Inventory inventory = new Inventory(27);
		inventory.setContents(new ItemStack[] { new ItemStack(Material.DIAMOND), new ItemStack(Material.BREAD) });
		p.openInventory(null);
		if (!call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(Material.CHEST, new Chest(inventory))))
				.isCancelled())
			p.openInventory(inventory);
		Inventory shown = p.getOpenInventory();
		if (shown == inventory || shown == null) {
			sendMessage(p.getName() + (shown == null ? " opened nothing" : " opened the chest"));
			return;
		}
		StringBuilder items = new StringBuilder();
		for (ItemStack item : shown.getContents())
			if (item != null)
				items.append(' ').append(item.getType());
		sendMessage(p.getName() + " was shown a copy of " + shown.getSize() + " slots:" + items);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[console] " + ChatColor.stripColor(message));
	}

	/** The console holds every permission */
	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
