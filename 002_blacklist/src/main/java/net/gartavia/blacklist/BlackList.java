/*
 * Keeps the list of banned materials for a Bukkit server plugin and strips those materials from
 * inventories. onEnable builds four listeners that each hold a reference back to this object,
 * registers the three event listeners, then reads the list from blacklist.yml; onDisable writes
 * the list back to the same file. The blacklist field is the shared state: listeners read it
 * through isForbidden and the removeForbidden overloads, and the command listener edits it
 * directly. Commands reach the command listener through onCommand.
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

public class BlackList extends JavaPlugin {
	
	 Logger logger;
	 /**
	  * Holds Material values; because it is a raw list, readers cast entries back to Material.
	  */
	 ArrayList blacklist;
	 CommandListener cl;
	 BlockEventListener bel;
	 GenericEventListener gel;
	 InventoryEventListener iel;
	
	 String configDirectory = "./plugins/BlackList/";
	
	 /**
	  * Prefix for every chat message the command listener sends; it ends with RESET so the text
	  * after it starts unformatted.
	  */
	 String infoTag = ChatColor.ITALIC.toString() + ChatColor.GRAY + "[" + ChatColor.BLUE +"BlackList"+ChatColor.GRAY+"]"+ChatColor.RESET;
	
	public void onEnable() {
		 logger=getLogger();

		 bel = new BlockEventListener(this);
		 iel = new InventoryEventListener(this);
		 cl = new CommandListener(this);
		 gel = new GenericEventListener(this);
		
		
		 getServer().getPluginManager().registerEvents(iel, this);
		 getServer().getPluginManager().registerEvents(bel, this);
		 getServer().getPluginManager().registerEvents(gel, this);
		
		 loadBlacklist();
		 logger.info("Has been enabled.");
	}
	
	public void onDisable() {
		Utils.saveYamlFile(blacklist, configDirectory+"blacklist.yml");
		logger.info("Has been disabled.");
	}
	
	
	public void loadBlacklist() {
		 blacklist = new ArrayList();
		 Utils.checkDirExistence(configDirectory);
		 Utils.checkFileExistence(configDirectory+"blacklist.yml");
		 ArrayList result = Utils.parseYamlFile(configDirectory+"blacklist.yml");
		 if (result==null) {
			 return;
		 }
		 for (int i=0; i<result.size(); i++) {
			 // Each YAML entry is turned into text, so 1 becomes "1" and is looked up by numeric
			 // id, while STONE is looked up by name; entries that match no material are skipped
			 // silently.
			 String materialname =""+result.get(i);
			 Material material;
			 if (Utils.isInteger(materialname)) {
				 int id=Integer.parseInt(materialname);
				 material = Material.getMaterial(id);
			 } else {
				 material = Material.getMaterial(materialname);
			 }
			 if (material != null && blacklist != null) {
				 blacklist.add(material);
			 }
		 }
	}
	
	public boolean isForbidden(Material material) {
		 if (blacklist == null) {
			 return false;
		 }
		 for (int i=0; i<blacklist.size(); i++) {
			// Identity comparison is enough because Material values are enum constants.
			if (material == blacklist.get(i)) {
				return true;
			}
		 }
		 return false;
	}
	
	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		return cl.onCommand(sender, cmd, label, args);
	}
	
	@SuppressWarnings("deprecation")
	public void removeFromAllInventories(Material material) {
		 // Uses the array-returning form of getOnlinePlayers, which is why the deprecation warning
		 // is suppressed.
		 Player[] players = getServer().getOnlinePlayers();
		 for (int p=0; p<players.length; p++) {
				// Inventory.remove(Material) drops every stack of that material, not only the
				// first one.
				players[p].getInventory().remove(material);
		 }
	}
	
	public void removeForbidden(Player target) {
		// Players with the bypass permission keep their blacklisted items.
		if ( target.hasPermission("blacklist.bypass")) {
			return;
		}
		Inventory inv = target.getInventory();
		for (int j=0; j<blacklist.size(); j++) {
			inv.remove((Material)blacklist.get(j));
		}
	}
	
	public void removeForbidden(Inventory target) {
		if ( Utils.holderCanByPass(target)) {
			return; 
		}
		for (int j=0; j<blacklist.size(); j++) {
			target.remove((Material)blacklist.get(j));
		}
	}
}
