/*
 * Checks freezing through console lines. A frozen player's moves are undone, commands other than
 * private messages are refused, and freezing a name that is not online leaves Manager's frozen set
 * empty.
 */
package com.prirorel;

import com.prirorel.utils.Manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class FreezeTest extends PluginTest {

	@Test
	public void aFrozenPlayerCannotMoveUntilUnfrozen() {
		run("join Alice prirorel.freeze prirorel.unfreeze", "join Bob", "Alice: /freeze Bob");
		// get(2) skips the two join announcements Alice received first.
		assertEquals("You froze Bob.", said("Alice").get(2));
		said("Bob");

		run("move Bob 5 64 5");
		assertEquals(Collections.singletonList("You cannot move while frozen."), said("Bob"));
		// The move was undone, so Bob stays at the join spawn x of 0.
		assertEquals(0, player("Bob").getLocation().getX(), 0);

		run("Alice: /unfreeze Bob", "move Bob 5 64 5");
		assertEquals(Collections.singletonList("You have been unfrozen by Alice."), said("Bob"));
		assertEquals(5, player("Bob").getLocation().getX(), 0);
	}

	@Test
	public void aFrozenPlayerMayOnlySendPrivateMessages() {
		run("join Alice op", "join Bob", "Alice: /freeze Bob", "Alice: /freeze Bob");
		assertEquals("Bob is already frozen.", said("Alice").get(3));
		said("Bob");

		run("Bob: /spawn", "Bob: /msg Alice hi");
		// /spawn is blocked by the freeze, while /msg gets past it and reaches the unknown-command
		// reply.
		assertEquals(Arrays.asList("You cannot use that command while frozen.", "Unknown command. Type \"/help\" for help."),
				said("Bob"));

		run("Alice: /unfreeze Bob", "Alice: /unfreeze Bob");
		assertEquals(Arrays.asList("You unfroze Bob.", "Bob is not frozen."), said("Alice"));
	}

	@Test
	public void freezingSomeoneOfflineNamesThemAndFreezesNobody() {
		run("join Alice op", "Alice: /freeze Nobody");
		// get(1) skips Alice's own join line.
		assertEquals("Player Nobody is not online.", said("Alice").get(1));
		assertTrue(Manager.getFrozenPlayer().isEmpty());
	}
}
