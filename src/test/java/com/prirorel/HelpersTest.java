/*
 * Checks helpers of Utils and Manager directly: converting units to seconds, the format check,
 * remaining-time text, item creation and ping.
 */
package com.prirorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirorel.utils.Manager;
import com.prirorel.utils.Utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class HelpersTest extends PluginTest {

	@Test
	public void timeUnits() {
		Utils utils = Utils.getInstance();
		// Each unit multiplies the amount by its seconds, so 2 m is 120, 2 h is 7200 and 2 w is
		// 1209600. A month counts 28 days (2419200), a year 336 days (29030400), and an unknown
		// unit gives 0.
		assertEquals(Arrays.asList(5, 120, 7200, 86400, 1209600, 2419200, 29030400, 0),
				Arrays.asList(utils.getTime(5, "s"), utils.getTime(2, "m"), utils.getTime(2, "h"), utils.getTime(1, "d"),
						utils.getTime(2, "w"), utils.getTime(1, "mon"), utils.getTime(1, "y"), utils.getTime(5, "x")));
		assertTrue(utils.isValidFormat("mon"));
		// y is refused as a format even though getTime converts it.
		assertFalse(utils.isValidFormat("y"));
	}

	@Test
	public void remainingTimeNamesTheLargestUnits() {
		Utils utils = Utils.getInstance();
		assertEquals("1 second ", utils.formatLongTimeToTime(0L, 9000L, 10));
		assertEquals("1 minute 30 seconds ", utils.formatLongTimeToTime(0L, 0L, 90));
		assertEquals("1 hour 2 minutes ", utils.formatLongTimeToTime(0L, 0L, 3725));
		assertEquals("1 day 1 hour 1 minute ", utils.formatLongTimeToTime(0L, 0L, 90061));
	}

	@Test
	public void createItemAndPing() {
		ItemStack item = Manager.getInstance().createItem(Material.STONE, "&cRed", 3);
		// &c becomes the section-sign colour code.
		assertEquals("\u00A7cRed", item.getItemMeta().getDisplayName());
		assertEquals(3, item.getDurability());

		run("join Bob");
		player("Bob").getHandle().ping = 42;
		assertEquals(42, Manager.getInstance().getPing(player("Bob")));
	}
}
