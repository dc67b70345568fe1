/*
 * Handles the /blacklist command. With no arguments it lists the banned materials; with add or
 * remove plus a material id or name it edits the list held by BlackList; any other shape gets a
 * usage message. Every path returns true, so Bukkit never prints its own usage text. Edits stay in
 * memory and reach blacklist.yml only when the plugin is disabled.
 */
package net.gartavia.blacklist;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class CommandListener implements Listener {
	
	BlackList main;

	public CommandListener(BlackList main) {
		this.main=main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
 
		 if(cmd.getName().equalsIgnoreCase("blacklist")) {
			// The permission is checked before the arguments, so senders without it get no usage
			// hint.
			if (!sender.hasPermission("blacklist.commands")) {
				sender.sendMessage(main.infoTag
						+ChatColor.RED.toString()+"You are not allowed to use this command.");
				return true;
			}
			if (args.length == 0) {
				String list = main.infoTag+"Currently blacklisted: "+ChatColor.RED;
				// Builds text such as "STONE, DIRT", with the separator only between entries; an
				// empty list yields just the prefix and label.
				for (int i=0; i<main.blacklist.size(); i++) {
					 list+=(main.blacklist.get(i).toString());
					 if (i<main.blacklist.size()-1) {
						 list+=", ";
					 }
				}
				sender.sendMessage(list);
				return true;
			}
			if (args.length != 2) {
				sender.sendMessage(main.infoTag
						+"Usage: /blacklist [add|remove <id/name>]");
				return true;
			}
			 if(args[0].equalsIgnoreCase("add")) {
				 sender.sendMessage(main.infoTag+addToBlacklist(args[1]));
				 return true;
			 }
			 if(args[0].equalsIgnoreCase("remove")) {
				 sender.sendMessage(main.infoTag+removeFromBlacklist(args[1]));
				 return true;
			 }
			 sender.sendMessage(main.infoTag
					 +"Usage: /blacklist [add|remove <id/name>]");
		 }
		return true;
	}

	private String addToBlacklist(String materialname) {
		// Numeric input is looked up by id. Any other input is uppercased so that "stone" matches
		// STONE. The same lookup is repeated for each check.
		if (Utils.isInteger(materialname)) {
			if (Material.getMaterial(Integer.parseInt(materialname)) == null) {
				return "Material '"+materialname+"' not found.";
			}
			if (main.blacklist.contains(Material.getMaterial(Integer.parseInt(materialname)))) {
				return "Material '"+materialname+"' is already blacklisted.";
			}
			main.blacklist.add(Material.getMaterial(Integer.parseInt(materialname)));
			// Adding a material also purges it at once from every online player's inventory, with
			// no bypass check.
			main.removeFromAllInventories(Material.getMaterial(Integer.parseInt(materialname)));
			return "Material '"+materialname+"' blacklisted.";
		} else {
			materialname=materialname.toUpperCase();
			if (Material.getMaterial(materialname) == null) {
				return "Material '"+materialname+"' not found.";
			}
			if (main.blacklist.contains(Material.getMaterial(materialname))) {
				return "Material '"+materialname+"' is already blacklisted."; 
			}
			main.blacklist.add(Material.getMaterial(materialname));
			main.removeFromAllInventories(Material.getMaterial(materialname));
			return "Material '"+materialname+"' blacklisted.";
		}
	}
	
	private String removeFromBlacklist(String materialname) {
		if (Utils.isInteger(materialname)) {
			if (Material.getMaterial(Integer.parseInt(materialname)) == null) {
				return "Material '"+materialname+"' not found.";
			}
			if (!main.blacklist.contains(Material.getMaterial(Integer.parseInt(materialname)))) {
				return "Material '"+materialname+"' is not blacklisted."; 
			}
			main.blacklist.remove(Material.getMaterial(Integer.parseInt(materialname)));
			return "Material '"+materialname+"' removed from blacklist.";
		} else {
			// From here on, messages echo the uppercased name rather than what the sender typed.
			materialname=materialname.toUpperCase();
			if (Material.getMaterial(materialname) == null) {
				return "Material '"+materialname+"' not found.";
			}
			if (!main.blacklist.contains(Material.getMaterial(materialname))) {
				return "Material '"+materialname+"' is not blacklisted."; 
			}
			main.blacklist.remove(Material.getMaterial(materialname));
			return "Material '"+materialname+"' removed from blacklist.";
		}
	}
}
