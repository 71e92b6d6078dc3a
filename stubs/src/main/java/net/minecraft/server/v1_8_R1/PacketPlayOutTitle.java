/* Stand-in for the title packet: a title, a subtitle, or the timing of both. */
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class PacketPlayOutTitle implements Packet {
	private final EnumTitleAction action;
	private final IChatBaseComponent text;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this.action = action;
		this.text = text;
	}

	/** Ticks of fading in, staying and fading out; the console shows no timing. */
	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
		this(EnumTitleAction.TIMES, null);
	}

	@Override
	public void show(CraftPlayer screen) {
		if (action != EnumTitleAction.TIMES) {
			screen.show(action.name().toLowerCase(), text.getText());
		}
	}
}
