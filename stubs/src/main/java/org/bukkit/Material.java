/* Stand-in for Bukkit's materials, with their numeric ids; only what a new player holds. */
package org.bukkit;

public enum Material {
	AIR(0);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
