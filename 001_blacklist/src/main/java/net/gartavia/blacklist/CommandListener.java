/*
 * Handles /blacklist for senders holding blacklist.*. With no arguments it prints the current
 * list, and with "add" or "remove" plus an id or name it edits the shared list in BlackList. An
 * argument that Utils.isInteger accepts is parsed and looked up as a numeric id; any other
 * argument is uppercased and looked up as a name. Adding also removes the material at once from
 * every online player's inventory, while removing only edits the list. Changes stay in memory
 * until BlackList saves on disable.
 */
package net.gartavia.blacklist;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class CommandListener implements Listener {
	
	BlackList main;
	
	public CommandListener(BlackList main){
		this.main = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){  	
    	if(cmd.getName().equalsIgnoreCase("blacklist")){
    		if(!sender.hasPermission("blacklist.*")){
    			sender.sendMessage(main.infoTag + ChatColor.RED.toString() + "You are not allowed to use this command.");
    			return true;
    		}
    		if(args.length == 0){
    			String list = main.infoTag + "Currently blacklisted: " + ChatColor.RED;
        		// Puts ", " after every entry except the last, so [STONE, DIRT] prints as "STONE,
        		// DIRT"; an empty list prints only the header.
        		for(int i = 0; i < main.blacklist.size(); i++){
        			list += (main.blacklist.get(i).toString());
        			if(i < main.blacklist.size() - 1) list += ", ";
        		} 
    			sender.sendMessage(list);
    			return true;
    		}
    		// Any argument count other than 0 or 2 gets the usage text. For example, "/blacklist
    		// add" has one argument.
    		if(args.length != 2){
    			sender.sendMessage(main.infoTag + "Usage: /blacklist [add|remove <id/name>]");
    			return true;
    		}
    		if(args[0].equalsIgnoreCase("add")){
    			sender.sendMessage(main.infoTag + addToBlacklist(args[1]));
    		}else if(args[0].equalsIgnoreCase("remove")){
    			sender.sendMessage(main.infoTag + removeFromBlacklist(args[1]));
    		}else{
    			sender.sendMessage(main.infoTag + "Usage: /blacklist [add|remove <id/name>]");
    			return true;
    		}
    	}
    	// Every path returns true, so Bukkit never adds its own usage message on top of the ones
    	// sent here.
    	return true;
    }
	
	/**
	 * Returns only the message text, because the caller prepends infoTag. The checks run in a
	 * fixed order: unknown material, then already listed, and only then add and purge.
	 */
	private String addToBlacklist(String materialname){
		if(Utils.isInteger(materialname)){
			if(Material.getMaterial(Integer.parseInt(materialname)) == null){
				return ("Material '" + materialname + "' not found.");
			}else if(main.blacklist.contains(Material.getMaterial(Integer.parseInt(materialname)))){
				return ("Material '" + materialname + "' is already blacklisted.");
			}else{
				main.blacklist.add(Material.getMaterial(Integer.parseInt(materialname)));
				main.removeFromAllInventories(Material.getMaterial(Integer.parseInt(materialname)));
				return ("Material '" + materialname + "' blacklisted.");
			}
		}else{
			// Uppercasing lets "stone" match STONE, and the reply echoes the uppercased name.
			materialname = materialname.toUpperCase();
			if(Material.getMaterial(materialname) == null){
				return ("Material '" + materialname + "' not found.");
			}else if(main.blacklist.contains(Material.getMaterial(materialname))){
				return ("Material '" + materialname + "' is already blacklisted.");
			}else{
				main.blacklist.add(Material.getMaterial(materialname));
				main.removeFromAllInventories(Material.getMaterial(materialname));
				return ("Material '" + materialname + "' blacklisted.");
			}
		}
	}
	
	/**
	 * Mirrors addToBlacklist with the same lookup and messages. It does not give back items that
	 * were purged when the material was added.
	 */
	private String removeFromBlacklist(String materialname){
		if(Utils.isInteger(materialname)){
			if(Material.getMaterial(Integer.parseInt(materialname)) == null){
				return ("Material '" + materialname + "' not found.");
			}else if(!main.blacklist.contains(Material.getMaterial(Integer.parseInt(materialname)))){
				return ("Material '" + materialname + "' is not blacklisted.");
			}else{
				main.blacklist.remove(Material.getMaterial(Integer.parseInt(materialname)));
				return ("Material '" + materialname + "' removed from blacklist.");
			}
		}else{
			materialname = materialname.toUpperCase();
			if(Material.getMaterial(materialname) == null){
				return ("Material '" + materialname + "' not found.");
			}else if(!main.blacklist.contains(Material.getMaterial(materialname))){
				return ("Material '" + materialname + "' is not blacklisted.");
			}else{
				main.blacklist.remove(Material.getMaterial(materialname));
				return ("Material '" + materialname + "' removed from blacklist.");
			}
		}
	}

}
