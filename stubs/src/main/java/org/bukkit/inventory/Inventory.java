/* Stand-in for the Bukkit API, not the real thing: only what the plugin and the stand-in server call. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

/** Slots hold null when empty; a stack of AIR put in a slot empties it. */
public class Inventory {
	final InventoryHolder holder;
	final ItemStack[] slots;
	final List<HumanEntity> viewers = new ArrayList<>();

	public Inventory(InventoryHolder holder, int size) {
		this.holder = holder;
		slots = new ItemStack[size];
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public List<HumanEntity> getViewers() {
		return viewers;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	/** Puts the stack in the first empty slot. */
	public void addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				setItem(i, item);
				return;
			}
		}
		throw new IllegalStateException("inventory full");
	}

	/** The first slot holding the material, or -1. */
	public int first(Material material) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null && slots[i].getType() == material) return i;
		}
		return -1;
	}

	/** Empties every slot holding the material. */
	public void remove(Material material) {
		for (int i = first(material); i >= 0; i = first(material)) {
			slots[i] = null;
		}
	}

	@Override
	public String toString() {
		String text = "";
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) text += (text.isEmpty() ? "" : ", ") + i + ":" + slots[i];
		}
		return text;
	}
}
