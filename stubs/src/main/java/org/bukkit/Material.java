// Stand-in for Bukkit's Material, not the real API: the materials the plug-ins use, by type id.
package org.bukkit;

public enum Material {
	AIR(0), CHEST(54), EMERALD_BLOCK(133), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
