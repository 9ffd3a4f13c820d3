/*
 * Runs an emerald bank on the server. Right-clicking an emerald block that has another,
 * redstone-powered emerald block among its surrounding blocks deposits the emeralds in hand or
 * reports the balance. The /withdraw command, used while looking at an emerald block, pays
 * emeralds back out. Balances are read and written through bankTotal and bankUpdate, which use the
 * plugin's one configuration keyed by player name; updateJob and getShopPrice use that same
 * configuration, keyed by player name and item name.
 */
package me.RalroRex.com;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class DarkRP extends JavaPlugin implements Listener {
	public Plugin plugin;
	
	
	public void onDisable(){
		System.out.println("[DarkRP] Disabled");
	}

	public void onEnable() {
		System.out.println("[DarkRP] Enabled");
		getServer().getPluginManager().registerEvents(this, this);
		
		// saveDefaultConfig copies the bundled config.yml into the data folder when it is absent,
		// so each of these checks leads to that one call.
		if (!new File(getDataFolder(), "config.yml").exists()){
			this.saveDefaultConfig();
		}
		
		if (!new File(getDataFolder(), "bank.yml").exists()){
			this.saveDefaultConfig();
		}

		if (!new File(getDataFolder(), "jobs.yml").exists()){
			this.saveDefaultConfig();
		}
		
		if (!new File(getDataFolder(), "shop.yml").exists()){
			this.saveDefaultConfig();
		}
	}
	
	//Blocks on every face, plus the two blocks above
	public ArrayList<Block> SurroundingBlocks(Block b){
		// Adds one neighbour for every BlockFace constant via getRelative. At UP it also adds the
		// two blocks above before the UP neighbour itself, so the block directly above appears
		// twice in the list.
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
		if(b.getType()==Material.EMERALD_BLOCK) return true;
		return false;
	}
	
	public int bankTotal(String player){
		int total = 0;
		
		if (!new File(getDataFolder(), "bank.yml").exists()){
			this.saveDefaultConfig();
		}
		
		// A player with no entry has a balance of 0. Otherwise the stored text is parsed, so a key
		// holding 12 returns 12, and a non-integer value throws NumberFormatException.
		if(getConfig().get(player)==null){
			total=0;
		} else {
			total=Integer.parseInt(getConfig().getString(player));
		}
		
		return total;
	}
	
	public void bankUpdate(String player, int newValue){
		if (!new File(getDataFolder(), "bank.yml").exists()){
			this.saveDefaultConfig();
		}
		
		getConfig().set(player, newValue);
		saveConfig();
	}	
	
	public void updateJob(String player, String job){
		
		if (!new File(getDataFolder(), "jobs.yml").exists()){
			this.saveDefaultConfig();
		}
		
		getConfig().set(player, job);
	}
	
	public int getShopPrice(String item){
		int price = 0;
		
		if (!new File(getDataFolder(), "shop.yml").exists()){
			this.saveDefaultConfig();
		}
		
		// Unpriced items cost 0; priced ones are parsed the same way as bank balances.
		if(getConfig().get(item)==null){
			price=0;
		} else {
			price=Integer.parseInt(getConfig().getString(item));
		}
		
		return price;
	}
	
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		Block clicked = e.getClickedBlock();
		ItemStack hand = p.getItemInHand();
		
		// Checking the action first means getClickedBlock has a block by the time clicked.getType()
		// is evaluated.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && p.hasPermission("darkrp.bank") && clicked.getType()== Material.EMERALD_BLOCK){		
			
			// The body runs for the first powered emerald block in the surrounding list only.
			for(Block b: SurroundingBlocks(clicked)){
				if(CheckBlock(b)){
					if(b.isBlockIndirectlyPowered()){

						if(hand.getType() == Material.EMERALD){
							
							// With a balance of 10 and 5 emeralds in hand, the stored balance
							// becomes 15 before the stack is taken from the inventory.
							bankUpdate(p.getName(), bankTotal(p.getName())+hand.getAmount());
							p.getInventory().removeItem(hand);
							p.sendMessage(ChatColor.GOLD+"[DarkRP] "+ChatColor.WHITE+"You now have "+bankTotal(p.getName())+" Emerald in your bank.");
							} else { p.sendMessage(ChatColor.GOLD+"[DarkRP] "+ChatColor.WHITE+"You have "+bankTotal(p.getName())+" Emerald in your bank.");}
						break;
					}
				}
			}
		
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		Player player = ((Player) sender);
		
		  if((commandLabel.equalsIgnoreCase("withdraw"))){
		  
			  if(!player.hasPermission("darkrp.bank")){
				  player.sendMessage(ChatColor.RED+"Sorry, you can't do this.");
				  return true;
			  }
			  
				// Takes the block in the player's line of sight up to 4 blocks away, so the bank
				// block must be close.
				Block b = player.getTargetBlock(null, 4);
			  if(b.getType()==Material.EMERALD_BLOCK){
				  
				  if(args.length == 0){
					  player.sendMessage(ChatColor.GOLD+"[DarkRP] "+ChatColor.WHITE+"Please state how much Emerald you'd like to withdraw.");
					  return true;
				  } else if(args.length == 1){
					  
					  try{
						  
					      int amount = Integer.parseInt(args[0]);
					      
					      // Zero and negative amounts are turned away with the prompt, which keeps
					      // the balance from growing through a negative withdrawal.
					      if(amount <= 0){
					    	  player.sendMessage(ChatColor.GOLD+"[DarkRP] "+ChatColor.WHITE+"Please state how much Emerald you'd like to withdraw.");
					    	  return true;
					      }
					      
					      // With a balance of 20, withdrawing 8 gives 8 emeralds and stores 12;
					      // asking for 25 gets the refusal instead.
					      if(bankTotal(player.getName())>= amount){
					    	  
					    	  for(ItemStack left: player.getInventory().addItem(new ItemStack(Material.EMERALD, amount)).values()) amount -= left.getAmount();
					    	  bankUpdate(player.getName(), (bankTotal(player.getName())-amount));
					    	  player.sendMessage(ChatColor.GOLD+"[DarkRP] "+ChatColor.WHITE+amount+" Emerald was withdrawn from your account.");
					    	  player.sendMessage(ChatColor.GOLD+"[DarkRP] "+ChatColor.WHITE+"Your new balance is "+bankTotal(player.getName())+" Emerald.");
					    	  return true;
					      } else {
					    	  player.sendMessage(ChatColor.GOLD+"[DarkRP] "+ChatColor.WHITE+amount+" You don't have enough in your bank to withdraw that much.");
					    	  return true;
					      }
					  
					  } catch (Exception e){
						  // A non-numeric argument throws NumberFormatException here and is
						  // ignored without a message.
						  return true;
					  }
					  
				  }				  
			  }  
		  }
	  
		  
		  
		// Reached for other labels, other argument counts, or when no emerald block is targeted,
		// so Bukkit treats the command as unhandled.
		return false;
	}
}
