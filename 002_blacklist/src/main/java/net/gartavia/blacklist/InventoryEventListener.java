/*
 * Purges blacklisted materials from any inventory involved in an inventory event, and on clicks
 * also clears the clicked slot. Every handler returns early while the list is null, and otherwise
 * first passes the inventory and the plugin to Utils.checkViewers.
 */
package net.gartavia.blacklist;

import org.bukkit.Material;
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
		this.main=main;
	}

	@EventHandler
	public void onInventoryEvent(InventoryEvent ie) {
		if (main.blacklist == null) {
			return;
		}
		Inventory inv = ie.getInventory();
		Utils.checkViewers(inv,main);
		// Performs the same bypass check and removal as BlackList.removeForbidden(Inventory),
		// written inline.
		if ( Utils.holderCanByPass(inv)) {
			return; 
		}
		for (int i=0; i<main.blacklist.size(); i++) {
			inv.remove((Material)main.blacklist.get(i));
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClick(InventoryClickEvent ice) {
		if (main.blacklist == null) {
			return;
		}
		Utils.checkViewers(ice.getInventory(),main);
		 // getCurrentItem can be null for an empty slot. The catch turns that case into a no-op
		 // and still lets the whole-inventory purge below run.
		 try {
			 if ( main.isForbidden(ice.getCurrentItem().getType())
					&& !ice.getWhoClicked().hasPermission("blacklist.bypass")) {
					// Replacing the slot with an AIR stack deletes the item, and cancelling the
					// event stops the click from moving it.
					ice.setCurrentItem(new ItemStack(Material.AIR, 0));
					ice.setCancelled(true);
			 }
		 } catch (NullPointerException e) {
			 // no item in the clicked slot
		 }
		 Inventory inv = ice.getInventory();
		 // The purge covers the rest of the clicked inventory even when the clicked item itself
		 // was allowed.
		 main.removeForbidden(inv);
	}	

	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent ioe) {
		if (main.blacklist == null) {
			return;
		}
		Inventory inv = ioe.getInventory();
		Utils.checkViewers(inv,main);
		main.removeForbidden(inv);
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent ice) {
		if (main.blacklist == null) {
			return;
		}
		Inventory inv = ice.getInventory();
		Utils.checkViewers(inv,main);
		main.removeForbidden(inv);
	}
}
