/* Stand-in for a packet to the client: what it puts on the player's screen. */
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public interface Packet {
	void show(CraftPlayer screen);
}
