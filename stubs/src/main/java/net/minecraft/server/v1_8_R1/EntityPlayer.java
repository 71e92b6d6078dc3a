/* Stand-in for the server's own player entity: its connection and the latency that it reports. */
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class EntityPlayer {
	public int ping;
	public PlayerConnection playerConnection;

	public EntityPlayer(CraftPlayer player, int ping) {
		this.ping = ping;
		playerConnection = new PlayerConnection(player);
	}
}
