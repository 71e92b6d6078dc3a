/* Stand-in for a chat component: the text that the client shows. */
package net.minecraft.server.v1_8_R1;

public interface IChatBaseComponent {
	String getText();
}
