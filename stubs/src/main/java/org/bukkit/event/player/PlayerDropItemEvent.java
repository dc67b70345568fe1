/* Stand-in for the Bukkit API, not the real thing: only what the plugin and the stand-in server call. */
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {
	final Item item;

	public PlayerDropItemEvent(Player player, Item item) {
		super(player);
		this.item = item;
	}

	public Item getItemDrop() {
		return item;
	}
}
