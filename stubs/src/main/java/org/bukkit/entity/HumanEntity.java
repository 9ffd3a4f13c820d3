// Stand-in for Bukkit's HumanEntity, not the real API: what the plug-ins ask of one.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public interface HumanEntity {
	String getName();

	boolean hasPermission(String permission);

	Server getServer();

	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	ItemStack getItemInHand();
}
