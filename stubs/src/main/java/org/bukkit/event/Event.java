// Stand-in for Bukkit's events, not the real API: the player an event is about, and its cancelled flag.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	private final Player player;
	public boolean cancelled;

	public Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
