// Stand-in for the Minecraft 1.8 server: the server's own player object.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	/** Latency in milliseconds */
	public int ping;
}
