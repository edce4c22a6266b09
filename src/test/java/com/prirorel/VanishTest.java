/*
 * Checks vanish end to end: who can still see a vanished player, including players who join later,
 * toggling another player by name, quitting while vanished, and the drop, pickup and chest rules
 * for vanished players.
 */
package com.prirorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirorel.utils.Manager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class VanishTest extends PluginTest {

	@Test
	public void vanishHidesFromPlayersWithoutTheSeePermission() {
		run("join Alice prirorel.vanish", "join Bob", "join Carol prirorel.vanish.see", "Alice: /vanish", "join Dave");
		assertFalse(player("Bob").canSee(player("Alice")));
		// Dave joins after Alice has vanished and still cannot see her.
		assertFalse(player("Dave").canSee(player("Alice")));
		assertTrue(player("Carol").canSee(player("Alice")));

		forget();
		run("Alice: /vanish Bob", "Alice: /vanish Alice");
		// Alice toggles Bob on and then herself off. As the sender of her own toggle, she gets
		// both the self notice and the sender notice.
		assertEquals(Arrays.asList("Bob is now vanished.", "You are no longer vanished.",
				"Alice is no longer vanished."), said("Alice"));
		assertTrue(player("Dave").canSee(player("Alice")));
		assertFalse(player("Dave").canSee(player("Bob")));

		run("quit Bob");
		// Bob quits while vanished, so Dave, who could not see him, gets no quit line, and the
		// vanished set is emptied.
		assertEquals(Collections.emptyList(), said("Dave"));
		assertTrue(Manager.getInstance().getVanishedPlayers().isEmpty());
	}

	@Test
	public void aVanishedPlayerNeitherDropsNorPicksUpItems() {
		run("join Alice prirorel.vanish", "join Bob", "drop Bob", "pickup Bob", "Alice: /vanish", "drop Alice",
				"pickup Alice");
		// subList(2, 6) skips the console's two join lines.
		assertEquals(Arrays.asList("drop by Bob went through", "pickup by Bob went through", "drop by Alice was cancelled",
				"pickup by Alice was cancelled"), said("console").subList(2, 6));
		List<String> alice = said("Alice");
		assertEquals(Arrays.asList("You are now vanished.", "You cannot drop items while vanished."),
				alice.subList(2, alice.size()));
	}

	@Test
	public void aVanishedPlayerOpensASilentCopyOfAChest() {
		run("join Alice prirorel.vanish", "chest Alice", "Alice: /vanish", "chest Alice");
		// Before vanishing, Alice opens the real chest. Once vanished, she is shown a 27-slot copy
		// with the same items instead.
		assertEquals(Arrays.asList("Alice opened the chest", "Alice was shown a copy of 27 slots: DIAMOND BREAD"),
				said("console").subList(1, 3));
		assertEquals("Opened a silent copy of the chest.", said("Alice").get(2));
	}
}
