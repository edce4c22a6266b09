/*
 * Checks start-up: the default config.yml and lang.yml are written to the data folder, every
 * command refuses a player without permissions, and a partial lang.yml falls back to the bundled
 * messages.
 */
package com.prirorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.craftbukkit.Main;
import org.junit.Test;

public class StartTest extends PluginTest {

	@Test
	public void startWritesTheDefaultsAndEveryCommandAnswers() {
		assertTrue(new File(data, "config.yml").isFile());
		assertTrue(new File(data, "lang.yml").isFile());

		run("join Bob");
		for (String command : Arrays.asList("mutechat", "clearchat", "playerclearchat Bob", "staffchat", "silentjoin",
				"freeze Bob", "unfreeze Bob", "vanish")) {
			// Clears Bob's earlier messages so that each command is checked on its own.
			said("Bob");
			run("Bob: /" + command);
			assertEquals(command, Collections.singletonList("You do not have permission to do that."), said("Bob"));
		}
	}

	@Test
	public void aKeyMissingFromTheLanguageFileComesFromTheBundledDefault() throws Exception {
		Files.write(new File(data, "lang.yml").toPath(), "NoPermission: '&cNope'\n".getBytes());
		server = new Main(data);

		run("join Alice op", "join Bob", "Bob: /freeze Alice", "Alice: /freeze Bob");
		// Bob's reply comes from the NoPermission line in the new lang.yml. Alice's freeze message
		// is absent from that file, so it still comes from the bundled text.
		assertEquals("Nope", said("Bob").get(1));
		assertEquals("You froze Bob.", said("Alice").get(2));
	}
}
