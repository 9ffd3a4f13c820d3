/*
 * Keeps a single jail location and a per-player jailed flag in the plugin's config.yml, and
 * enforces both through its command handler and event listeners. The setjail command writes the
 * jail.X, jail.Y, jail.Z and jail.W keys; the jail and unjail commands flip the "jailed.<player
 * name>" flag and move the player. While the flag is true, the listeners cancel that player's
 * block edits and send every respawn and teleport to the stored jail location. A missing flag
 * reads as false, so players never recorded are treated as free.
 */
package me.RalroRex.com;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleJail extends JavaPlugin implements Listener {
public Plugin plugin;

@Override
public void onDisable(){
	System.out.println("[SimpleJail] Disabled");
}


public void onEnable() {
    System.out.println("[SimpleJail] Enabled"); //Tells the console that the plugin is enabled
    // The plugin registers itself as its own listener, so the @EventHandler methods below only run
    // after this call.
    getServer().getPluginManager().registerEvents(this, this);
    if(!new File(getDataFolder(), "config.yml").exists()){ //This checks if there is a config.yml in the plugin's data folder
    	this.saveDefaultConfig(); //If it doesn't exist, the default config.yml is saved to the data folder
    }
    
}
/**
 * LOW priority runs before NORMAL and higher handlers, so later listeners still see and can undo
 * the cancellation.
 */
@EventHandler(priority = EventPriority.LOW)
public void onBlockPlace(BlockPlaceEvent event) {
	Player player = event.getPlayer();
	if(getConfig().getBoolean("jailed." + player.getName())) {
		event.setCancelled(true);
	}
  }
@EventHandler(priority = EventPriority.LOW)
public void onBlockBreak(BlockBreakEvent event) {
	Player player = event.getPlayer();
	if(getConfig().getBoolean("jailed." + player.getName())) {
		event.setCancelled(true);
	}
  }
@EventHandler(priority = EventPriority.LOW)
public void onPlayerRespawn(PlayerRespawnEvent event) {
	Player player = event.getPlayer();
	Server server = player.getServer();
	if(getConfig().getBoolean("jailed." + player.getName())) {
		// The coordinates are saved as integers but read back as text and parsed, so a missing
		// jail.X key (before any setjail) leaves nothing valid to parse.
		int x =  Integer.parseInt((getConfig().getString("jail.X")));
		int y = Integer.parseInt((getConfig().getString("jail.Y")));
		int z = Integer.parseInt((getConfig().getString("jail.Z")));
		World w = server.getWorld(getConfig().getString("jail.W"));
		// This constructor sets yaw and pitch to zero, so the player arrives facing a fixed
		// direction at the block's corner.
		Location jail = new Location(w, x, y, z);
		event.setRespawnLocation(jail);
		
	}
  }
@EventHandler(priority = EventPriority.LOW)
public void onPlayerTeleport(PlayerTeleportEvent event) {
	Player player = event.getPlayer();
	Server server = player.getServer();
	if(getConfig().getBoolean("jailed." + player.getName())) {
		int x =  Integer.parseInt((getConfig().getString("jail.X")));
		int y = Integer.parseInt((getConfig().getString("jail.Y")));
		int z = Integer.parseInt((getConfig().getString("jail.Z")));
		World w = server.getWorld(getConfig().getString("jail.W"));
		Location jail = new Location(w, x, y, z);
		// This also catches the teleport made by the jail command itself, which lands on the same
		// spot anyway.
		event.setTo(jail); //Redirects the teleport to the jail
		
	}
  }


public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
	Player player = (Player) sender;
	Server server = player.getServer();
	if(!getConfig().getBoolean("jailed." + player.getName())) { //If you are in jail you cannot use commands!
		// Every command, including jail and unjail, sits inside this check, so a sender without
		// sj.set gets the permission message below.
		if(player.hasPermission("sj.set")){
			if(commandLabel.equalsIgnoreCase("setjail")){
				  // Block coordinates are floored, so standing at x = -3.7 stores -4.
				  int x = player.getLocation().getBlockX();
				  int y = player.getLocation().getBlockY();
				  int z = player.getLocation().getBlockZ();
				  String w = player.getLocation().getWorld().getName();
				  getConfig().set("jail.X", x);
				  getConfig().set("jail.Y", y);
				  getConfig().set("jail.Z", z);
				  getConfig().set("jail.W", w);
				  saveConfig();
				player.sendMessage(ChatColor.GOLD + "[SimpleJail] " + ChatColor.WHITE + "A new jail has been set."); //Tells the player that the jail has been set
				return true;
			}
			// Jail needs sj.jail on top of sj.set, while unjail only needs sj.set.
			if(player.hasPermission("sj.jail") && commandLabel.equalsIgnoreCase("jail")){
			if(args.length == 0){
				player.sendMessage(ChatColor.GOLD + "[SimpleJail] " + ChatColor.WHITE + "Please contain a name.");
				return true;
			}
			else{
				if(server.getPlayer(args[0]) == null){
					player.sendMessage(ChatColor.RED + "There was an error, or the player is offline.");
					return true;
				}
				// Only the first argument is used, and the flag is stored under the online
				// player's exact name rather than the typed text.
				String name = server.getPlayer(args[0]).getName();
				int x =  Integer.parseInt((getConfig().getString("jail.X")));
				int y = Integer.parseInt((getConfig().getString("jail.Y")));
				int z = Integer.parseInt((getConfig().getString("jail.Z")));
				World w = server.getWorld(getConfig().getString("jail.W"));
				Location jail = new Location(w, x, y, z);
				// The flag is set before the teleport, so the teleport listener already treats the
				// player as jailed.
				getConfig().set("jailed." + name, true);
				saveConfig();
				server.getPlayer(args[0]).setDisplayName(ChatColor.RED + "Jailed>" + ChatColor.WHITE + "<" + server.getPlayer(args[0]).getName());
				server.getPlayer(args[0]).teleport(jail);
				server.getPlayer(args[0]).sendMessage(ChatColor.RED + "You have been jailed!");
				player.sendMessage(ChatColor.GOLD + "[SimpleJail] " + ChatColor.WHITE + "That player has been jailed!");
				return true;
			}
		}
		if(commandLabel.equalsIgnoreCase("unjail")){
			 if(args.length == 0){
				 player.sendMessage(ChatColor.GOLD + "[SimpleJail] " + ChatColor.WHITE + "Please contain a name.");
					return true;
			 }else if(args.length == 1){
			try{
				 String name = server.getPlayer(args[0]).getName();
				 // The flag must be cleared before the teleport below, or the teleport listener
				 // would send the player back to the jail instead of to the world spawn.
				 getConfig().set("jailed." + name, false);
				 saveConfig();
				 server.getPlayer(args[0]).setDisplayName(server.getPlayer(args[0]).getName());
				 server.getPlayer(args[0]).teleport(server.getPlayer(args[0]).getWorld().getSpawnLocation());
				 server.getPlayer(args[0]).sendMessage(ChatColor.BLUE + "You are now out of jail!");
				 player.sendMessage(ChatColor.GOLD + "[SimpleJail] " + ChatColor.WHITE + "That player has been unjailed!");
				 return true;
				 }catch(Exception e){
					 player.sendMessage(ChatColor.RED + "There was an error, or the player is offline.");
					 return true;
				 }
			 }
		}
		// Returning false makes Bukkit show the command's usage text, which happens for an unknown
		// label or for unjail with two or more arguments.
		return false;
	}else{
		player.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
		 
		return true;	 
		 
	}
	}else{
		player.sendMessage(ChatColor.GOLD + "[SimpleJail] " + ChatColor.WHITE + "You cannot use commands while you're in jail.");
		 
		return true;
		
	}
}
}
