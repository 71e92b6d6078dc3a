package net.minecraft.server.v1_8_R1;

/** Stand-in for a chat component: the text that the client shows. */
public interface IChatBaseComponent {
	String getText();
}
