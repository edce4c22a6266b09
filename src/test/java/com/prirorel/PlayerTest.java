/*
 * Checks PlayerManager's per-player files: what joining writes, that the silent-join setting
 * persists and hides join and quit lines from players without the see permission, and that a saved
 * location reads back.
 */
package com.prirorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prirorel.configuration.PlayerManager;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

public class PlayerTest extends PluginTest {

	@Test
	public void joinWritesThePlayerFile() {
		run("join Bob");
		FileConfiguration file = PlayerManager.getInstance().getPlayerFile("Bob");
		assertEquals("Bob", file.getString("profile.username"));
		assertEquals(player("Bob").getUniqueId().toString(), file.getString("profile.uuid"));
		assertEquals("127.0.0.1", file.getString("profile.ip"));
		assertTrue(file.contains("settings.silentjoin"));
		assertFalse(file.getBoolean("settings.silentjoin"));
	}

	@Test
	public void silentJoinHidesJoinAndQuitFromAllButTheSeePermission() {
		// Alice turns silent join on, leaves, and rejoins after Bob and Carol, so only her second
		// join and quit are silent.
		run("join Alice prirorel.silentjoin", "Alice: /silentjoin", "quit Alice", "join Bob",
				"join Carol prirorel.silentjoin.see", "join Alice prirorel.silentjoin", "quit Alice");
		assertTrue(PlayerManager.getInstance().getPlayerFile("Alice").getBoolean("settings.silentjoin"));
		// Bob lacks the see permission, so he receives neither of Alice's second-visit lines, only
		// the normal joins.
		assertEquals(Arrays.asList("Bob joined the game", "Carol joined the game"), said("Bob"));
		assertEquals(Arrays.asList("Carol joined the game", "Alice joined silently.", "Alice left silently."),
				said("Carol"));
	}

	@Test
	public void theLastLocationIsSavedAndRead() {
		run("join Bob", "move Bob 1.5 70 -3");
		// Nothing is saved until setCurrentLocation is called, so moving alone leaves the last
		// location unset.
		assertNull(PlayerManager.getInstance().getLastLocation(player("Bob")));
		PlayerManager.getInstance().setCurrentLocation(player("Bob"));
		Location last = PlayerManager.getInstance().getLastLocation(player("Bob"));
		assertEquals("world", last.getWorld().getName());
		assertEquals(Arrays.asList(1.5, 70.0, -3.0), Arrays.asList(last.getX(), last.getY(), last.getZ()));
		// Saving the location keeps the profile that was written on join.
		assertEquals("Bob", PlayerManager.getInstance().getPlayerFile("Bob").getString("profile.username"));
	}
}
