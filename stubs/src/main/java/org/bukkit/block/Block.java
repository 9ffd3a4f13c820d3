// Stand-in for Bukkit's Block, not the real API: a type, a powered flag and, for a chest, its inventory.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Block implements InventoryHolder {
	private final World world;
	public final int x, y, z;
	public Material type = Material.AIR;
	public boolean powered;
	private Inventory inventory;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public boolean isBlockIndirectlyPowered() {
		return powered;
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.x, y + face.y, z + face.z);
	}

	public Inventory getInventory() {
		if (inventory == null) {
			inventory = new Inventory(this, 27);
		}
		return inventory;
	}
}
