/* Stand-in for a Bukkit world: its name, spawn and border. */
package org.bukkit;

public class World {
	private final String name;
	private final WorldBorder border = new WorldBorder();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public WorldBorder getWorldBorder() {
		return border;
	}

	public Location getSpawnLocation() {
		return new Location(0.5, 64, 0.5);
	}
}
