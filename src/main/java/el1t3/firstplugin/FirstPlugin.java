/*
 * Bukkit plugin that answers the tnt command by handing players named TNT stacks, listing help, or
 * reloading its config. onCommand needs a player sender and exactly one argument; every argument
 * but help passes through permCheck, and color turns ampersand codes in messages and config names
 * into chat formatting. The cooldown list is shared between the autogiant branch, which adds the
 * player, and a scheduled task that removes them later.
 */
package el1t3.firstplugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class FirstPlugin extends JavaPlugin {
	
	/**
	 * Players who got an autogiant stack and whose delay has not run out; a player appears once
	 * because they can only be added when absent.
	 */
	ArrayList<Player> cooldown = new ArrayList<Player>();
	
	public void onEnable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdfFile.getName() + "has been enabled " + pdfFile.getVersion() + ")");
		// Writes the bundled config only if none exists yet, so the Settings keys read in
		// onCommand are present on first start.
		this.saveDefaultConfig();
        Bukkit.getServer().getPluginManager().registerEvents(new BlockPlace(), this);
	}
	
	public void onDisable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdfFile.getName() + "has been disable " + pdfFile.getVersion() + ")");
	}
	@Override
	public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args){
		// Matches the alias the player typed, not the command name; any other label returns false.
		if(label.equalsIgnoreCase("tnt")){
			if(!(sender instanceof Player)){
				sender.sendMessage("You can not use this command!");
				return true;
			}
			
			Player player = (Player) sender;
			
			// Zero or several arguments skip every branch and reach the hint message below.
			if(args.length == 1){
				if(args[0].equalsIgnoreCase("help")){
					player.sendMessage(color("&7>>&cTNT Help&7<<"));
					player.sendMessage(color("&8- &c/TnT &4Give's you tnt."));
					player.sendMessage(color("&8- &c/TnT autogiant &4Give's you a Autogiant tnt."));
					player.sendMessage(color("&8- &c/TnT Help &4Lists all the Commands for TNT."));
					player.sendMessage(color("&8- &c/TnT Reload &4Reload's your config."));
					player.sendMessage(color("&7>>&cTNT Help&7<<"));
					return true;
				}
				else if(args[0].equalsIgnoreCase("reload")){
					if(!permCheck(player, "Reload")){
						return true;
					}	
					this.reloadConfig();
					player.sendMessage(color("&4&lTnT Reloaded"));
					return true;
				} 
					// Both permissions are required for reload-free arguments, including tnt and
					// unknown words, before the cooldown is checked.
					if(!permCheck(player, "tntgive")){
						return true;
					}
					if(!permCheck(player, "autotntgiantgive")){
						return true;
					}
					
				final int autogiantcooldown = this.getConfig().getInt("Settings.AutoGiantCooldown");
				
				// The cooldown blocks the tnt branch as well as autogiant, since it is checked
				// before either.
				if(cooldown.contains(player)){
					player.sendMessage(color("&6&lYou can not use this for " + autogiantcooldown + " Seconds"));
					return true;
				}
		
				if(args[0].equalsIgnoreCase("autogiant")){
					String namebigautotnt = color(this.getConfig().getString("Settings.AutoGiantTnTName"));
					int ammountautobigtnt = this.getConfig().getInt("Settings.AutoGiantTnTAmmount");
					
					ItemStack itemautobigtnt = new ItemStack(Material.TNT, ammountautobigtnt);
					ItemMeta metaautobigtnt = itemautobigtnt.getItemMeta();
					metaautobigtnt.setDisplayName(namebigautotnt);
					metaautobigtnt.setLore(Arrays.asList(color("&4A Massive Boom Boom")));
					itemautobigtnt.setItemMeta(metaautobigtnt);
					player.getInventory().addItem(itemautobigtnt);
					player.sendMessage(color("&6You got a  AutoGiant TnT"));
					
					// Added only after the stack is given, so a player on cooldown never receives
					// a second one.
					cooldown.add(player);
					
					// Delay is in ticks (20 per second)
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
						
						public void run(){
							
							cooldown.remove(player);
							
						}
						
					}, autogiantcooldown * 20);
				return true;	 
					 
			} else if(args[0].equalsIgnoreCase("tnt")){
					String nametnt = color(this.getConfig().getString("Settings.TnTName"));
					int ammounttnt = this.getConfig().getInt("Settings.TnTammount");
					
					ItemStack itemtnt = new ItemStack(Material.TNT, ammounttnt);
					ItemMeta metatnt = itemtnt.getItemMeta();
					metatnt.setDisplayName(nametnt);
					metatnt.setLore(Arrays.asList(color("&4&lGoes boom boom"), color("&4&lBIG BOOM BOOM")));
					itemtnt.setItemMeta(metatnt);
					player.getInventory().addItem(itemtnt);
					player.sendMessage(color("&6You got a TnT"));
					return true;
				} 
			}
			// Reached for wrong argument counts and for unmatched single arguments that passed the
			// checks.
			player.sendMessage(color("&7>>Type /TNT Help For Commands &7<<"));
			return true;
	   }
		return false;
	}
		
	/**
	 * The regex accepts only lowercase hex digits, so "&4Boom" becomes section sign, 4, Boom,
	 * while "&A" is left as typed; only l, o and k are added as styles.
	 */
	String color(String msg){
		msg = msg.replaceAll("(&([a-f0-9]))", "\u00A7$2");
		msg = msg.replaceAll("&l", ChatColor.BOLD + "");
		msg = msg.replaceAll("&o", ChatColor.ITALIC + "");
		msg = msg.replaceAll("&k", ChatColor.MAGIC + "");
		
		return msg;
		
	}
	
	boolean permCheck(Player player, String perm){
		
		// For "Reload" the node tested is "TnT.Reload".
		if(!player.hasPermission("TnT." + perm)){
			player.sendMessage(color("&7>>&cYou do not have the permission tnt." + perm + "&7<<"));
			return false;
		}
		return true;
		}
}
