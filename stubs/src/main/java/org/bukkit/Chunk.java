/* Stand-in for a chunk: the 16 by 16 column at chunk coordinates x and z. */
package org.bukkit;

public class Chunk {
	private final int x;
	private final int z;

	public Chunk(int x, int z) {
		this.x = x;
		this.z = z;
	}

	@Override
	public String toString() {
		return "Chunk{x=" + x + ",z=" + z + "}";
	}
}
