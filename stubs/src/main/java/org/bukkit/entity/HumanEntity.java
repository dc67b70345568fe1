/* Stand-in for the Bukkit API, not the real thing: only what the plugin and the stand-in server call. */
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class HumanEntity extends CommandSender implements InventoryHolder {
	final Inventory inventory = new Inventory(this, 36);
	public ItemStack cursor;

	public HumanEntity(String name, PrintStream out) {
		super(name, out);
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}
}
