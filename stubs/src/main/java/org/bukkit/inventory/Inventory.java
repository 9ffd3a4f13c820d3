// Stand-in for Bukkit's Inventory, not the real API: slots of stacks, empty ones null.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final InventoryHolder holder;
	public final ItemStack[] slots;

	public Inventory(InventoryHolder holder, int size) {
		this.holder = holder;
		slots = new ItemStack[size];
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	/** Adds to a stack of the same type, else to the first empty slot. */
	public void addItem(ItemStack item) {
		int free = -1;
		for (int i = slots.length - 1; i >= 0; i--) {
			if (slots[i] == null) {
				free = i;
			} else if (slots[i].getType() == item.getType()) {
				slots[i].amount += item.getAmount();
				return;
			}
		}
		if (free >= 0) {
			slots[free] = new ItemStack(item.getType(), item.getAmount());
		}
	}

	/** Takes the stack's amount of its type out of the slots. */
	public void removeItem(ItemStack item) {
		int left = item.getAmount();
		for (int i = 0; i < slots.length && left > 0; i++) {
			if (slots[i] != null && slots[i].getType() == item.getType()) {
				int taken = Math.min(left, slots[i].amount);
				left -= taken;
				slots[i].amount -= taken;
				if (slots[i].amount == 0) {
					slots[i] = null;
				}
			}
		}
	}
}
