/* Stand-in for a position in a world, with the direction faced. */
package org.bukkit;

public class Location {
	private final double x;
	private final double y;
	private final double z;
	/**
	 * Yaw and pitch stay 0; Bukkit's Location has setters.
	 */
	private float yaw;
	private float pitch;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public Chunk getChunk() {
		return new Chunk((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
	}
}
