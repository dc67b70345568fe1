/*
 * Enforces the blacklist when a player joins, drops an item or picks one up. On join and after
 * every drop, all listed materials are removed from the player's inventory. A dropped item of a
 * forbidden type is deleted from the world. On pickup the inventory is purged first; then a
 * forbidden ground item is deleted and the pickup is cancelled, so it never reaches the inventory.
 */
package net.gartavia.blacklist;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;

public class GenericEventListener implements Listener {

	BlackList main;
	
	public GenericEventListener(BlackList main){
		this.main = main;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		main.removeForbidden(event.getPlayer());
	}
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent event){
		if(main.isForbidden(event.getItemDrop().getItemStack().getType())){
			event.getItemDrop().remove();
		}
		main.removeForbidden(event.getPlayer());
	}
	
	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent event){
		Player player = event.getPlayer();
		Inventory inv = player.getInventory();
		if(main.blacklist == null) return;
		for(int i = 0; i < main.blacklist.size(); i++){
			inv.remove((Material) main.blacklist.get(i));
		}
		if(main.isForbidden(event.getItem().getItemStack().getType())){
			event.getItem().remove();
			event.setCancelled(true);
		}
	}
	
}
