/* Stand-in for the Bukkit API, not the real thing: only what the plugin and the stand-in server call. */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.inventory.ItemStack;

/** An item lying in the world, which is the list it is in. */
public class Item {
	final ItemStack stack;
	final List<Item> world;

	public Item(ItemStack stack, List<Item> world) {
		this.stack = stack;
		this.world = world;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public void remove() {
		world.remove(this);
	}

	@Override
	public String toString() {
		return stack.toString();
	}
}
