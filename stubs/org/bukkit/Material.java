// Stand-in for Bukkit's Material: a few block types with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), SPONGE(19);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id)
				return material;
		}
		return null;
	}
}
