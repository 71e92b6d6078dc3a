package org.bukkit;

/** Stand-in for a world's border; the plugin only prints it. */
public class WorldBorder {
}
