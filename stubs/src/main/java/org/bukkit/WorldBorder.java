/* Stand-in for a world's border; the plugin only prints it. */
package org.bukkit;

public class WorldBorder {
}
