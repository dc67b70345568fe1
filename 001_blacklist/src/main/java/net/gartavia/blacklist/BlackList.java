/*
 * Keeps an in-memory list of forbidden materials that is loaded from blacklist.yml under the
 * plugin folder when the plugin is enabled, and handed to Utils.saveYamlFile when it is disabled.
 * onEnable builds the command handler and three event listeners, each holding a reference back to
 * this plugin, and registers the listeners. The command handler and listeners read and change the
 * shared blacklist field directly. The two removal helpers strip listed materials either from
 * every online player or from one player's inventory.
 */
package net.gartavia.blacklist;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class BlackList extends JavaPlugin{

	Logger logger;
	
	ArrayList blacklist;
	
	CommandListener commandListener;
	BlockEventListener blockEventListener;
	GenericEventListener genericEventListener;
	InventoryEventListener inventoryEventListener;
	
	String configDirectory = "./plugins/BlackList/";
	
	/**
	 * Prefix put before every message the command handler sends.
	 */
	String infoTag = ChatColor.ITALIC.toString() + ChatColor.GRAY + "[" + ChatColor.BLUE + "BlackList" + ChatColor.GRAY + "]" + ChatColor.RESET;
	
	@Override
	public void onEnable() {
		logger = this.getLogger();
		blockEventListener = new BlockEventListener(this);
		inventoryEventListener = new InventoryEventListener(this);
		commandListener = new CommandListener(this);
		genericEventListener = new GenericEventListener(this);
		getServer().getPluginManager().registerEvents(inventoryEventListener, this);
		getServer().getPluginManager().registerEvents(blockEventListener, this);
		getServer().getPluginManager().registerEvents(genericEventListener, this);
		// The listeners are registered before the list is built, so until this call blacklist is
		// null, and isForbidden and the listeners' null checks treat that as an empty list.
		loadBlacklist();
		logger.info("Has been enabled.");
	}

	@Override
	public void onDisable() {
		Utils.saveYamlFile(blacklist, configDirectory + "blacklist.yml");
		logger.info("Has been disabled.");
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void loadBlacklist(){
		blacklist = new ArrayList();
		Utils.checkDirExistence(configDirectory);
		Utils.checkFileExistence(configDirectory + "blacklist.yml");
		ArrayList result = Utils.parseYamlFile(configDirectory + "blacklist.yml");
		
		if(result == null) return;
				
		for(int i = 0; i < result.size(); i++){
			Material material;
			// Appending "" turns any YAML entry into text. A numeric entry such as 7 is looked up
			// as id 7, and text such as STONE is looked up by name exactly as written.
			String materialname = result.get(i) + "";
			if(Utils.isInteger(materialname)){
				int id = Integer.parseInt(materialname);
				material = Material.getMaterial(id);
			}else{
				material = Material.getMaterial(materialname);
			}
			// Entries that match no material are dropped without a message.
			if(material != null && blacklist != null) blacklist.add(material);
		}
	}
	
	public boolean isForbidden(Material material){
		if(blacklist == null) return false;
		for(int i = 0; i < blacklist.size(); i++){
			// Material is an enum, so comparing references is enough here.
			if(material == blacklist.get(i)) return true;	
		}
		return false;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		return commandListener.onCommand(sender, cmd, label, args);
	}
	
	public void removeFromAllInventories(Material material){
		Player players[] = getServer().getOnlinePlayers();
		for(int p = 0; p < players.length; p++){
			players[p].getInventory().remove(material);
		}
	}
	
	public void removeForbidden(Player target){
		Inventory inv = target.getInventory();
		for(int j = 0; j < blacklist.size(); j++){
			inv.remove((Material) blacklist.get(j));
		}
	}
	
}
