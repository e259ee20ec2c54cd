// Stand-in for Bukkit's Block: one block of the server's world.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Block {
	private final int x, y, z;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(BlockFace face) {
		return new Block(x, y + face.y, z);
	}

	public Material getType() {
		return Bukkit.getServer().getType(x, y, z);
	}
}
