/* Stand-in for the tab list packet: the header a, given to the constructor, and the footer b. */
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
	private final IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent a) {
		this.a = a;
	}

	@Override
	public void show(CraftPlayer screen) {
		screen.show("header", a.getText());
		if (b != null) {
			screen.show("footer", b.getText());
		}
	}
}
