/*
 * Cancels placement of a blacklisted block for every player, bypass permission or not, and strips
 * blacklisted materials from the placer's inventory through BlackList.removeForbidden, which
 * spares holders of the bypass permission.
 */
package net.gartavia.blacklist;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockEventListener implements Listener {

	BlackList main;
	
	public BlockEventListener(BlackList main) {
		
		this.main=main;
		
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent bpe) {
		
		Block block = bpe.getBlockPlaced();
		Material material = block.getType();
		if ( main.isForbidden(material)) {
			Player player = bpe.getPlayer();
			if (main.blacklist==null) {
				return;
			}
			main.removeForbidden(player);
			bpe.setCancelled(true);
		}
	}
}
