// Stand-in for the CraftBukkit v1_8_R3 server: the class behind every Player.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CraftPlayer implements Player {

	/** Every message the player received, in order */
	public final List<String> messages = new ArrayList<>();

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final Set<Player> hidden = new HashSet<>();
	private final EntityPlayer handle = new EntityPlayer();
	private Location location;
	private Inventory openInventory;

	public CraftPlayer(String name, Location spawn) {
		this.name = name;
		this.location = spawn;
	}

	/** Grants a permission; "op" grants them all */
	public void addPermission(String permission) {
		permissions.add(permission);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Bukkit treats "op" as no wildcard; here holding it passes every check.
		return permissions.contains("op") || permissions.contains(permission);
	}

	@Override
	public String getName() {
		return name;
	}

	/** As on an offline-mode server, the UUID comes from the name */
	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public InetSocketAddress getAddress() {
		// Always loopback on 25565, unlike a server, which gives the client's address.
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		// Only sets the location; Bukkit's teleport also fires an event and returns a boolean.
		location = to;
	}

	@Override
	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	@Override
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** The inventory last opened for the player, or null */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
