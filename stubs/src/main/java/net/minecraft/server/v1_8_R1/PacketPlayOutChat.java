/* Stand-in for the chat packet: position 2 is the action bar, any other the chat. */
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class PacketPlayOutChat implements Packet {
	private final IChatBaseComponent text;
	private final byte position;

	public PacketPlayOutChat(IChatBaseComponent text, byte position) {
		this.text = text;
		this.position = position;
	}

	@Override
	public void show(CraftPlayer screen) {
		screen.show(position == 2 ? "action bar" : null, text.getText());
	}
}
