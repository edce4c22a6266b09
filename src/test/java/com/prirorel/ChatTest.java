/*
 * Runs chat commands through console lines and checks the uncoloured messages each player
 * received: the chat mute and its bypass, clearing chat for everyone or for one player, and the
 * staff chat toggle.
 */
package com.prirorel;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.craftbukkit.Main;
import org.junit.Test;

public class ChatTest extends PluginTest {

	@Test
	public void muteChatBlocksPlayersWithoutTheBypass() {
		run("join Alice prirorel.mutechat", "join Bob", "join Carol prirorel.mutechat.bypass");
		forget();
		run("Alice: /mutechat");
		// said also forgets, so Carol's copy of the mute notice is dropped before her later lines
		// are checked.
		said("Carol");
		assertEquals(Collections.singletonList("The chat has been muted by Alice."), said("Bob"));

		run("Bob: muted", "Carol: bypass");
		// Bob's own line is refused with a notice, while Carol's bypass line still reaches him.
		assertEquals(Arrays.asList("The chat is muted.", "<Carol> bypass"), said("Bob"));

		run("Alice: /mutechat", "Bob: free");
		// Since then Carol has received three lines: her bypass chat, the unmute notice and Bob's
		// line, which is now let through.
		assertEquals(Arrays.asList("<Carol> bypass", "The chat has been unmuted by Alice.", "<Bob> free"), said("Carol"));
	}

	@Test
	public void clearChatBlanksEveryoneButStaffWhenSet() throws Exception {
		run("join Alice prirorel.clearchat prirorel.clearchat.admin", "join Bob");
		forget();
		run("Alice: /clearchat");
		said("Bob");
		assertEquals(121, said("Alice").size());

		// A new server on the same data folder reads the rewritten config.yml. Staff such as Alice
		// then get only the notice instead of 121 lines, while Bob still gets 121.
		Files.write(new File(data, "config.yml").toPath(), "DisableClearChatStaff: true\n".getBytes());
		server = new Main(data);
		run("join Alice prirorel.clearchat prirorel.clearchat.admin", "join Bob");
		forget();
		run("Alice: /clearchat");
		assertEquals(121, said("Bob").size());
		assertEquals(Collections.singletonList("The chat has been cleared by Alice."), said("Alice"));
	}

	@Test
	public void playerClearChatClearsOnePlayer() {
		run("join Alice prirorel.clearchat.player", "join Bob", "join Carol");
		forget();
		run("Alice: /playerclearchat Bob");
		assertEquals(Collections.singletonList("You cleared the chat of Bob."), said("Alice"));
		assertEquals(Collections.emptyList(), said("Carol"));
		List<String> bob = said("Bob");
		assertEquals(Collections.nCopies(120, " "), bob.subList(0, 120));
		assertEquals(Collections.singletonList("Your chat has been cleared by Alice."), bob.subList(120, bob.size()));
	}

	@Test
	public void staffChatReachesStaffOnly() {
		run("join Alice prirorel.staffchat", "join Carol prirorel.staffchat", "join Bob");
		forget();
		run("Alice: /staffchat", "Alice: secret");
		assertEquals(Collections.singletonList("[Staff] Alice: secret"), said("Carol"));
		assertEquals(Collections.emptyList(), said("Bob"));

		run("Alice: /staffchat to staff", "Alice: /staffchat", "Alice: public");
		// A message after /staffchat goes to staff once, with a trailing space, and leaves the
		// toggle on. The bare command then turns the toggle off, so public chat resumes.
		assertEquals(Arrays.asList("[Staff] Alice: to staff ", "<Alice> public"), said("Carol"));

		forget();
		run("Bob: /staffchat not staff");
		assertEquals(Collections.emptyList(), said("Carol"));
		assertEquals(Collections.singletonList("You do not have permission to do that."), said("Bob"));

		run("console: /staffchat");
		assertEquals(Collections.singletonList("Only a player can use this command."), said("console"));
	}
}
