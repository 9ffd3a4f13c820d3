// Stand-in for Bukkit's ItemStack, not the real API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public int getTypeId() {
		return type.getId();
	}

	@Override
	public String toString() {
		// Gives TYPE xN, not Bukkit's ItemStack{...} form.
		return type + " x" + amount;
	}
}
