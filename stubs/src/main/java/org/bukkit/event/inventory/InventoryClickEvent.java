/* Stand-in for the Bukkit API, not the real thing: only what the plugin and the stand-in server call. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** The current item is the clicked slot's stack as it was when the click began. */
public class InventoryClickEvent extends InventoryEvent {
	final HumanEntity who;
	final int slot;
	ItemStack current;

	public InventoryClickEvent(Inventory inventory, HumanEntity who, int slot) {
		super(inventory);
		this.who = who;
		this.slot = slot;
		current = inventory.getItem(slot);
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public void setCurrentItem(ItemStack item) {
		current = item;
		inventory.setItem(slot, item);
	}

	public ItemStack getCursor() {
		return who.cursor;
	}

	public void setCursor(ItemStack item) {
		who.cursor = item;
	}
}
