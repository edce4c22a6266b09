// Stand-in for the Bukkit 1.8 server: slots of items.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private ItemStack[] contents;

	public Inventory(int size) {
		contents = new ItemStack[size];
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		// Extra items are dropped; Bukkit throws instead.
		contents = Arrays.copyOf(items, contents.length);
	}
}
