/*
 * Purges listed materials whenever an inventory is opened, closed, clicked or raises a general
 * inventory event. Each handler purges the inventory involved and the player inventories of all
 * its viewers. Before that purge, clicks also replace a forbidden clicked item or cursor item with
 * an empty AIR stack and cancel the click.
 */
package net.gartavia.blacklist;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryEventListener implements Listener {
	
	BlackList main;
	
	public InventoryEventListener(BlackList main) {
		this.main = main;
	}
	
	@EventHandler
	public void onInventoryEvent(InventoryEvent event){
		Inventory inv = event.getInventory();
		if(main.blacklist == null) return;
		for(int i = 0; i < main.blacklist.size(); i++){
			inv.remove((Material) main.blacklist.get(i));
		}
		List<HumanEntity> viewers = event.getViewers();
		for(int i = 0; i < viewers.size(); i++){
			// Viewers are cast to Player so that removeForbidden can be reused.
			main.removeForbidden((Player) viewers.get(i));
		}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		Inventory inv = event.getInventory();
		// no current item when clicking outside the inventory window
		if(event.getCurrentItem() != null && main.isForbidden(event.getCurrentItem().getType())){
			// An AIR stack with amount 0 leaves the slot empty.
			event.setCurrentItem(new ItemStack(Material.AIR, 0));
			event.setCancelled(true);
		}
		if(event.getCursor() != null && main.isForbidden(event.getCursor().getType())){
			event.setCursor(new ItemStack(Material.AIR, 0));
			event.setCancelled(true);
		}
		// This check comes after the slot checks because isForbidden already handles a null list.
		if(main.blacklist == null) return;
		for(int i = 0; i < main.blacklist.size(); i++){
			inv.remove((Material) main.blacklist.get(i));
		}
		List<HumanEntity> viewers = event.getViewers();
		for(int i = 0; i < viewers.size(); i++){
			main.removeForbidden((Player) viewers.get(i));
		}
	}
	
	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent event){
		Inventory inv = event.getInventory();
		if(main.blacklist == null) return;
		for(int i = 0; i < main.blacklist.size(); i++){
			inv.remove((Material) main.blacklist.get(i));
		}
		List<HumanEntity> viewers = event.getViewers();
		for(int i = 0; i < viewers.size(); i++){
			main.removeForbidden((Player) viewers.get(i));
		}
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event){
		Inventory inv = event.getInventory();
		if(main.blacklist == null) return;
		for(int i = 0; i < main.blacklist.size(); i++){
			inv.remove((Material) main.blacklist.get(i));
		}
		List<HumanEntity> viewers = event.getViewers();
		for(int i = 0; i < viewers.size(); i++){
			// Here the viewers' inventories are purged inline instead of through removeForbidden,
			// so no cast to Player is needed.
			Inventory viewerInventory = viewers.get(i).getInventory();
			for(int j = 0; j < main.blacklist.size(); j++){
				viewerInventory.remove((Material) main.blacklist.get(j));
			}
		}
	}

}
