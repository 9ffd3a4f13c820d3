// Stand-in for Bukkit's Inventory, not the real API: slots of stacks, empty ones null.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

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

	/** Adds to a stack of the same type, else to the first empty slot; returns what did not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		int free = -1;
		for (int i = slots.length - 1; i >= 0; i--) {
			if (slots[i] == null) {
				free = i;
			} else if (slots[i].getType() == item.getType()) {
				slots[i].amount += item.getAmount();
				return left;
			}
		}
		if (free < 0) {
			left.put(0, item);
		} else {
			slots[free] = new ItemStack(item.getType(), item.getAmount());
		}
		return left;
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
