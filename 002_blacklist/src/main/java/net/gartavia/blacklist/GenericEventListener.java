/*
 * Reacts to a player joining, dropping an item or picking one up by purging blacklisted materials
 * from that player's inventory. The bypass permission exempts a player from both the purge and the
 * item-specific handling.
 */
package net.gartavia.blacklist;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class GenericEventListener implements Listener {

	BlackList main;
	
	public GenericEventListener(BlackList main) {
		this.main=main;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent evt) {
		if (main.blacklist == null) {
			return;
		}
		main.removeForbidden(evt.getPlayer());
	}
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent evt) {
		if (main.blacklist == null) {
			return;
		}
		Player player = evt.getPlayer();
		// A dropped blacklisted item entity is deleted from the world rather than left on the
		// ground.
		if ( main.isForbidden(evt.getItemDrop().getItemStack().getType())
				&& !player.hasPermission("blacklist.bypass")) {
			evt.getItemDrop().remove();
		}
		main.removeForbidden(player);
	}
	
	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent evt) {
		if (main.blacklist == null) {
			return;
		}
		Player player = evt.getPlayer();
		main.removeForbidden(player);
		// The pickup is cancelled, so the item stays on the ground; the inventory purge above runs
		// either way.
		if ( main.isForbidden(evt.getItem().getItemStack().getType())
				&& !player.hasPermission("blacklist.bypass")) {
			evt.setCancelled(true);
		}
	}
}
