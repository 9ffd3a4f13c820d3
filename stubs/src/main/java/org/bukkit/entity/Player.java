// Stand-in for Bukkit's Player, not the real API: a name, permissions, a location, a display name,
// an inventory whose first slot is the hand, and the block the player looks at.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements HumanEntity, CommandSender {
	private final Server server;
	private final String name;
	private final Set<String> permissions;
	private final Inventory inventory = new Inventory(null, 36);
	public Location location;
	public String displayName;
	public Block target;

	public Player(Server server, String name, List<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = new HashSet<>(permissions);
		location = server.world.getSpawnLocation();
		displayName = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Server getServer() {
		return server;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.slots[0] == null ? new ItemStack(Material.AIR, 0) : inventory.slots[0];
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Prints the message to standard output with colour codes stripped, instead of sending it as
	 * chat.
	 */
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
	}

	public boolean teleport(Location to) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, to);
		server.getPluginManager().callEvent(event);
		if (!event.cancelled) {
			location = event.to;
		}
		return !event.cancelled;
	}

	/** The block the player looks at when it lies within maxDistance blocks, else air. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		// Unlike Bukkit, this ignores transparent and traces no line of sight; only the block in
		// target counts.
		if (target != null && Math.sqrt(Math.pow(target.x - location.x, 2) + Math.pow(target.y - location.y, 2)
				+ Math.pow(target.z - location.z, 2)) <= maxDistance) {
			return target;
		}
		return new Block(getWorld(), location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}
}
