/* Stand-in for a world's border: its size, which starts at the vanilla default. */
package org.bukkit;

public class WorldBorder {
	private double size = 60000000;

	public double getSize() {
		return size;
	}
}
