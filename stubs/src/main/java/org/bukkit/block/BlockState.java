// Stand-in for the Bukkit 1.8 server: the state of a block.
package org.bukkit.block;

public class BlockState {

	/** Writes the state back to the world; the stand-in's blocks hold their state already */
	public boolean update() {
		return true;
	}
}
