/*
 * Turns chest contents into another item, using per-item EMC values stored in the plugin
 * configuration and keyed by numeric item type id. When a permitted player opens an inventory
 * while looking at a chest that has a powered chest among its surrounding blocks, the values of
 * all stacks in that inventory are summed and reported. If the held item also has a value, the
 * inventory is emptied and refilled with as many of the held item as that total buys. The /emc
 * command reports the held item's value.
 */
package me.quaderel.com;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Condenser extends JavaPlugin implements Listener {
	public Plugin plugin;

	public ArrayList<Block> SurroundingBlocks(Block b){
		ArrayList<Block> Blocks = new ArrayList<Block>();
		Block up1;
		Block up2;
		for(final BlockFace face:BlockFace.values()){
			if (face==BlockFace.UP) {
				up1=b.getRelative(BlockFace.UP);
				up2=up1.getRelative(BlockFace.UP);
				Blocks.add(up1);Blocks.add(up2);
			}
			Blocks.add(b.getRelative(face));
		}
		return Blocks;
	}
	
	public boolean CheckBlock(Block b){
		if(b.getType()==Material.CHEST) return true;
		return false;
	}
	
	public void onDisable() {
		System.out.println("[Condenser] Disabled");
	}

	public void onEnable() {
		System.out.println("[Condenser] Enabled");
		getServer().getPluginManager().registerEvents(this, this);
		
		if (!new File(getDataFolder(), "config.yml").exists()){
			this.saveDefaultConfig();
		}
			
	}
	
	@EventHandler(priority = EventPriority.LOW)
	public void InventoryOpen(InventoryOpenEvent e) {

		int totalemc = 0;
		String blockemc = "0";
		String handemc = "0";
		int giveplayer = 0;
		
		HumanEntity player = e.getPlayer();
		
		// Takes the chest the player is looking at, up to 200 blocks away; the summed contents
		// come from the opened inventory's holder, not from this block.
		Block target = player.getTargetBlock(null, 200);
		
		Inventory inventory = e.getInventory();
		
		InventoryHolder holder = inventory.getHolder();
		if (holder == null) return;
		
		ItemStack[] items = holder.getInventory().getContents();
		
		ItemStack item_in_hand = player.getItemInHand();
		
		
		if(player.hasPermission("condenser.use")){
			if(target.getType() == Material.CHEST){
				
		for(Block b: SurroundingBlocks(target)){
			if(CheckBlock(b)){
				if(b.isBlockIndirectlyPowered()){
						for(ItemStack is : items){
							if (is != null) {
								handemc = String.valueOf(item_in_hand.getTypeId());
								blockemc = String.valueOf(is.getTypeId());
								handemc = this.getConfig().getString(handemc, "0");
								blockemc = this.getConfig().getString(blockemc, "0");
								// Ten stacked items valued 3 each add 30 to the total.
								totalemc = totalemc + Integer.parseInt(blockemc) * is.getAmount();
							}
						}
						player.getServer().getPlayer(player.getName()).sendMessage(ChatColor.GOLD+"[Condenser] "+ChatColor.WHITE+"Current EMC in chest is " + totalemc);
						// handemc must be at least 1 to divide by; blockemc here holds the value
						// of the last non-empty stack read.
						if (Integer.parseInt(handemc) >= 1 && Integer.parseInt(blockemc) >= 1){
						// Integer division: a total of 26 with a held item valued 8 makes 3 items,
						// and the remainder of 2 is not returned.
						giveplayer = totalemc / Integer.parseInt(handemc);
						if (giveplayer > 0) {
						player.getServer().getPlayer(player.getName()).sendMessage(ChatColor.GOLD+"[Condenser] "+ChatColor.WHITE+"You made "+giveplayer+" "+item_in_hand.getType().toString()+"."	);
						// The holder's inventory is cleared before the new stack goes into the
						// opened inventory.
						holder.getInventory().clear();
						inventory.addItem(new ItemStack(item_in_hand.getType(),giveplayer));
						}
					}
					break;
				}
			}
		}
	 
			}
	  }	
	}
	
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		Player player = ((Player) sender);
		  if((player.hasPermission("condenser.use")) && (commandLabel.equalsIgnoreCase("emc"))){
				ItemStack item_in_hand = player.getItemInHand();
				// Looks the value up by the held item's type id; an item without an entry is
				// reported with null.
				player.sendMessage(ChatColor.GOLD+"[Condenser] "+ChatColor.WHITE+"The EMC of "+item_in_hand.getType()+" is "+this.getConfig().getString(String.valueOf(item_in_hand.getTypeId()))+".");
				return true;
		  }
		
		return false;
	}
}
