package net.minecraft.server.v1_8_R1;

/** Stand-in for what a title packet sets. */
public enum EnumTitleAction {
	TITLE, SUBTITLE, TIMES
}
