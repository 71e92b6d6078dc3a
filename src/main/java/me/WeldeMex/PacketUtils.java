package me.WeldeMex;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.EnumTitleAction;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutChat;
import net.minecraft.server.v1_8_R1.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends titles, the action bar and the tab list header and footer as 1.8 packets through the
 * player's connection, which ties this class to the v1_8_R1 server build like Placeholder.ping.
 */
public class PacketUtils {

	/**
	 * The timing in ticks goes first, then the title and the subtitle.
	 */
	public static void sendTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		// The cast ties this to the CraftBukkit player; any other Player implementation throws
		// ClassCastException.
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		connection.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TITLE, component(title)));
		connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, component(subtitle)));
	}

	/**
	 * A chat packet in position 2 shows above the hotbar.
	 */
	public static void sendActionBar(Player p, String text) {
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(component(text), (byte) 2));
	}

	/**
	 * The 1.8 packet takes only the header in its constructor; the footer is its private field b.
	 */
	public static void sendTabHF(Player p, String header, String footer) {
		// If another server build names the footer field otherwise, the lookup fails, nothing is
		// sent, and the failure is rethrown unchecked.
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(component(header));
		try {
			Field b = packet.getClass().getDeclaredField("b");
			b.setAccessible(true);
			b.set(packet, component(footer));
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(ex);
		}
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}

	/**
	 * Quotes and backslashes are escaped so that any text stays one JSON string.
	 */
	private static IChatBaseComponent component(String text) {
		// Backslashes go first, or the ones added before quotes would be doubled again: He said
		// "hi" becomes {"text": "He said \"hi\""}.
		return ChatSerializer.a("{\"text\": \"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
	}
}
